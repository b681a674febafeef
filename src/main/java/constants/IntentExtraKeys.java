package constants;

import com.android.customization.model.color.ColorEntry;

/** Values shared by the photo-frame ("rahmen") screens and their update broadcast. */
public final class IntentExtraKeys {
    public static int rahmenStyle;
    public static int counter;

    private IntentExtraKeys() {
    }

    /** A photo frame's stored entries by key. */
    public static final class Repository {
        public final java.util.HashMap<Integer, ColorEntry> entries = new java.util.HashMap<>();

        public ColorEntry find(int key) {
            return entries.get(key);
        }
    }

    /** The frame this instance shows, its entries and the entry shown (set by apply on an update broadcast). */
    public int frameKey;
    public final Repository repository = new Repository();
    public ColorEntry shown;

    public void apply(ColorEntry entry) {
        shown = entry;
    }
}
