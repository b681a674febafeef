package lookup;

import android.util.SparseArray;

/** The toolbox's binding variable names by id; its layouts bind no variables. */
public final class BubbleParticle {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private BubbleParticle() {
    }
}
