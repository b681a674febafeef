package panel;

import android.content.Context;
import android.widget.FrameLayout;

/** The effect editor's settings panel; refresh redraws it from the edited values. */
public class EditPanel extends FrameLayout {
    public EditPanel(Context context) {
        super(context);
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }
}
