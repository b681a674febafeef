package pickerui;

import android.content.Intent;

/** A wallpaper's link: its label and the VIEW intent that opens it (null when nothing can). */
public final class ActionLink {
    public CharSequence label;
    public Intent intent;
}
