package frameedit;

import android.os.Looper;
import android.os.Handler;
import android.content.Context;

/** A photo slot of the frame edit screen: which frame, which photo slot, and the widget's crops. */
public class FrameEditHolder {
    public final Context context;
    public final String frame;
    public final int photo;
    public final FrameWidgetItem widget;
    /** The file the captured frame was saved to, empty when saving failed. */
    public String imageName;

    public FrameEditHolder(Context context, String frame, int photo, FrameWidgetItem widget) {
        this.context = context;
        this.frame = frame;
        this.photo = photo;
        this.widget = widget;
    }

    public FrameWidgetItem getFrameItem() {
        return widget;
    }

    /** Runs on the main thread. */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
