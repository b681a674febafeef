/*
 * Value holder that pairs start and end positions with a backing object, either a byte array or a
 * list depending on the constructor.
 */
package app.util;

import com.android.customization.model.color.ColorItem;

import java.util.ArrayList;

public final class ColorHolder implements ColorItem {
    public final int start;
    public final int end;
    public final Object data;

    public ColorHolder(byte[] source, int start, int end) {
        this.data = source;
        this.start = start;
        this.end = end;
    }

    public ColorHolder(int start, int version, int end, int fanout, ArrayList<?> header) {
        this.start = start;
        this.end = end;
        this.data = header;
    }
}
