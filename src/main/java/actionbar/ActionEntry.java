package actionbar;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/** One button of the bottom action bar; selected marks the action whose sheet is open. */
public class ActionEntry extends Button {
    public boolean selected;
    public final View view = this;

    public ActionEntry(Context context) {
        super(context);
    }
}
