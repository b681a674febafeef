package popup;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup of an app icon. In mode 1 rows tagged with a ComponentKey launch that component; other
 * rows and mode 0 close the popup through onItemClick (clickedViewId is the row tapped).
 */
public class AppPopupMenu {
    public final Context context;
    public final int mode;
    public final PopupWindow window;
    public int clickedViewId;

    public AppPopupMenu(Context context, int mode, PopupWindow window) {
        this.context = context;
        this.mode = mode;
        this.window = window;
    }

    public void onItemClick() {
        window.dismiss();
    }
}
