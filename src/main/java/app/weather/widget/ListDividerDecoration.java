/*
 * Adds the thickness of the theme's divider as spacing between RecyclerView items, leaving none
 * after the last one. The constructor reads the platform listDivider drawable from the context
 * theme, and setDrawable keeps the local copy in step with the superclass, so getItemOffsets
 * measures the same drawable the superclass draws.
 */
package app.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

public final class ListDividerDecoration extends DividerItemDecoration {

    public final int orientation;
    public Drawable divider;

    public ListDividerDecoration(final Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        // Array holding a block of attributes
        final TypedArray androidAttributes = context.obtainStyledAttributes(
                new int[]{android.R.attr.listDivider});
        // May be null when the theme defines no listDivider; getItemOffsets then reserves no space
        // for any item.
        divider = androidAttributes.getDrawable(0);
        //If a divider attribute is not found in the selected theme
        if(divider == null) {
            int mode = SidebarEditActivity.DEFAULT_MODE;
        }
        // The TypedArray is returned to the system once the drawable has been read.
        androidAttributes.recycle();
        orientation = VERTICAL;
    }

    @Override
    public final void setDrawable(final Drawable d) {
        super.setDrawable(d);
        divider = d;
    }

    @Override
    public final void getItemOffsets(final Rect outRect,
                               final View view,
                               final RecyclerView parent,
                               final RecyclerView.State state) {
        // No space after the last item
        if(divider != null) {
            final int orientation = this.orientation;
            // itemCount holds the index of the last item: with 5 items, positions 0 to 3 get an
            // inset equal to the divider's intrinsic size and position 4 gets none.
            final int itemCount = state.getItemCount() - 1;
            final RecyclerView recyclerView = parent;
            int position = recyclerView.getChildAdapterPosition(view);
            if(orientation == VERTICAL) {
                if(position < itemCount)
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                else
                    outRect.set(0, 0, 0, 0);
                return;
            }
            if(position < itemCount)
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            else
                outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, 0);
    }


}
