package app.settings.icon;

import androidx.fragment.app.FragmentActivity;

/** The picker activity's state shared by its sections: the activity and the preview options. */
public final class PickerSession {
    public final FragmentActivity activity;
    public final PickerOptions options = new PickerOptions();

    public PickerSession(FragmentActivity activity) {
        this.activity = activity;
    }

}
