/*
 * Narrows touch interception in this swipe-menu list: gestures with more than one pointer are
 * always claimed, and a press on a SelectedAppViewHolder row reaches the swipe handling only when
 * it lands on that row's action button.
 */
package Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import app.widget.SelectedAppViewHolder;

public class SwipeMenuRecyclerViewControlCenter extends SwipeMenuRecyclerView {
  public SwipeMenuRecyclerViewControlCenter(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }
  
  public SwipeMenuRecyclerViewControlCenter(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }
  
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // Children never receive multi-touch gestures.
    if (event.getPointerCount() > 1)
      return true; 
    int action = event.getAction();
    int x = (int)event.getX();
    int y = (int)event.getY();
    // Action 0 is ACTION_DOWN; every other action goes straight to the parent class.
    if (action == 0) {
      int position = getChildAdapterPosition(findChildViewUnder(x, y));
      // On a press over a different row, c() is called on the last swiped layout if its a()
      // returns true.
      if (position != this.mOldTouchedPosition) {
        SwipeMenuLayout swipeMenuLayout = this.mOldSwipedLayout;
        if (swipeMenuLayout != null && swipeMenuLayout.a())
          this.mOldSwipedLayout.c(); 
      } 
      RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(position);
      if (holder instanceof SelectedAppViewHolder) {
        SelectedAppViewHolder viewHolder = (SelectedAppViewHolder)holder;
        // Row offset is the row's current top within the list, added to the button bounds.
        int offset = viewHolder.itemView.getTop();
        View view = viewHolder.actionButton;
        // Only touches on the row's action button are intercepted.
        return (x >= view.getLeft() && x <= view.getRight() && y >= view.getTop() + offset && y <= view.getBottom() + offset) ? super.onInterceptTouchEvent(event) : false;
      } 
    } 
    return super.onInterceptTouchEvent(event);
  }
}
