package frameedit;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/** One photo-frame widget being edited: the crop chosen for each photo slot, by slot index. */
public class FrameWidgetItem {
    private final HashMap<Integer, Uri> frameItemCrop = new HashMap<>();
    public String frame_item_source;

    public HashMap<Integer, Uri> getFrame_item_crop() {
        return frameItemCrop;
    }

    /** Address of the frame's resource zip; its file name names the unpacked folder. */
    public String download_url = "";
    /** Mask image names (without .png), by photo slot. */
    public ArrayList<String> frame_mask = new ArrayList<>();
    /** Back image name (without .png). */
    public String frame_back = "";
    /** The frame's photo slot sizes. */
    public ArrayList<String> size = new ArrayList<>();
}
