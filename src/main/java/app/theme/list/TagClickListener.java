/*
 * Click handler for one tag in a FlowLayout that keeps a single tag selected. The tapped TextView
 * is selected and turns white, and every other child is deselected and turns gray. Tapping the
 * selected tag again clears the selection and sets the layout's cleared flag, which
 * FilterApplyListener reads. Every child of the layout must be a TextView, because each one is
 * cast.
 */
package app.theme.list;

import android.view.View;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.util.FlowLayout;

public final class TagClickListener implements View.OnClickListener {
    public final FlowLayout layout;
    public final int index;

    public TagClickListener(FlowLayout flowLayout, int i) {
        this.layout = flowLayout;
        this.index = i;
    }

    public final void onClick(View view) {
        FlowLayout flowLayout = this.layout;
        flowLayout.getClass();
        int i = this.index;
        // This is set before the loop and reset to null if the loop finds this tag already
        // selected. For example, a first tap on index 2 leaves "2", and a second tap leaves null
        // with cleared true.
        flowLayout.selectedIndex = String.valueOf(i);
        for (int i2 = 0; i2 < flowLayout.getChildCount(); i2++) {
            TextView textView = (TextView) flowLayout.getChildAt(i2);
            int color = flowLayout.getResources().getColor(R.color.gray);
            if (i2 == i) {
                // clicking the selected tag again clears the selection
                if (!textView.isSelected()) {
                    flowLayout.cleared = false;
                    textView.setSelected(true);
                    color = flowLayout.getResources().getColor(R.color.white);
                } else {
                    flowLayout.selectedIndex = null;
                    flowLayout.cleared = true;
                    textView.setSelected(false);
                }
            } else {
                textView.setSelected(false);
            }
            textView.setTextColor(color);
        }
    }
}
