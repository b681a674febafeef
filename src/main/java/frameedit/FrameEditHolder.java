package frameedit;

import android.content.Context;

/** A photo slot of the frame edit screen: which frame, which photo slot, and the widget's crops. */
public class FrameEditHolder {
    public final Context context;
    public final String frame;
    public final int photo;
    public final FrameWidgetItem widget;

    public FrameEditHolder(Context context, String frame, int photo, FrameWidgetItem widget) {
        this.context = context;
        this.frame = frame;
        this.photo = photo;
        this.widget = widget;
    }

    public FrameWidgetItem getFrameItem() {
        return widget;
    }
}
