package frameedit;

import android.net.Uri;

import java.util.HashMap;

/** One photo-frame widget being edited: the crop chosen for each photo slot, by slot index. */
public class FrameWidgetItem {
    private final HashMap<Integer, Uri> frameItemCrop = new HashMap<>();
    public String frame_item_source;

    public HashMap<Integer, Uri> getFrame_item_crop() {
        return frameItemCrop;
    }
}
