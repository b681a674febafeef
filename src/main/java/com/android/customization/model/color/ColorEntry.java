package com.android.customization.model.color;

/** A stored entry: key, its list of saved files and its name (kind 2 is a photo frame's entry). */
public final class ColorEntry {
    public final int kind;
    public int key;
    public Object files;
    public Object name;

    public ColorEntry(int kind) {
        this.kind = kind;
    }
}
