package listener;

import android.view.View;

/** Holds a click listener that may be set later; a tap is passed on to it when it is set. */
public class ListenerHolder {
    public View.OnClickListener clickListener;
}
