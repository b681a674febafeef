package app.effect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/** The stretch areas and padding of a nine-patch, read from a compiled chunk or a raw bordered bitmap. */
public class NinePatchInfo {
    private static final int NO_COLOR = 1;

    public Rect padding = new Rect();
    public ArrayList<PatchPoint> xDivs = new ArrayList<>();
    public ArrayList<PatchPoint> yDivs = new ArrayList<>();

    /** A patch that stretches nothing, with no padding. */
    public static NinePatchInfo empty() {
        return new NinePatchInfo();
    }

    /** Reads a compiled chunk (Bitmap.getNinePatchChunk); null or short gives an empty patch. */
    public static NinePatchInfo fromChunk(byte[] chunk) {
        NinePatchInfo info = new NinePatchInfo();
        if (chunk == null || chunk.length < 32) {
            return info;
        }
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        buffer.get();
        int numX = buffer.get();
        int numY = buffer.get();
        buffer.get();
        buffer.getInt();
        buffer.getInt();
        info.padding = new Rect();
        info.padding.left = buffer.getInt();
        info.padding.right = buffer.getInt();
        info.padding.top = buffer.getInt();
        info.padding.bottom = buffer.getInt();
        buffer.getInt();
        for (int i = 0; i + 1 < numX; i += 2) {
            info.xDivs.add(new PatchPoint(buffer.getInt(), buffer.getInt()));
        }
        for (int i = 0; i + 1 < numY; i += 2) {
            info.yDivs.add(new PatchPoint(buffer.getInt(), buffer.getInt()));
        }
        return info;
    }

    /**
     * Reads the one-pixel border of a raw nine-patch bitmap: black runs on the top and left edges
     * stretch, black runs on the bottom and right edges give the padding.
     */
    public static NinePatchInfo fromBitmap(Bitmap bitmap) throws ChunkParseException, ChunkFormatException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 3 || height < 3) {
            throw new ChunkParseException("bitmap too small for a nine-patch border");
        }
        NinePatchInfo info = new NinePatchInfo();
        int[] top = new int[width - 2];
        int[] bottom = new int[width - 2];
        int[] left = new int[height - 2];
        int[] right = new int[height - 2];
        bitmap.getPixels(top, 0, width - 2, 1, 0, width - 2, 1);
        bitmap.getPixels(bottom, 0, width - 2, 1, height - 1, width - 2, 1);
        bitmap.getPixels(left, 0, 1, 0, 1, 1, height - 2);
        bitmap.getPixels(right, 0, 1, width - 1, 1, 1, height - 2);
        info.xDivs = runs(top);
        info.yDivs = runs(left);
        if (info.xDivs.isEmpty() && info.yDivs.isEmpty()) {
            throw new ChunkParseException("no stretch area on the border");
        }
        ArrayList<PatchPoint> padX = runs(bottom);
        ArrayList<PatchPoint> padY = runs(right);
        info.padding = new Rect();
        if (!padX.isEmpty()) {
            info.padding.left = padX.get(0).start;
            info.padding.right = width - 2 - padX.get(padX.size() - 1).stop;
        }
        if (!padY.isEmpty()) {
            info.padding.top = padY.get(0).start;
            info.padding.bottom = height - 2 - padY.get(padY.size() - 1).stop;
        }
        return info;
    }

    private static ArrayList<PatchPoint> runs(int[] pixels) throws ChunkFormatException {
        ArrayList<PatchPoint> result = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= pixels.length; i++) {
            boolean black = false;
            if (i < pixels.length) {
                int p = pixels[i];
                black = p == Color.BLACK;
                if (!black && Color.alpha(p) != 0) {
                    throw new ChunkFormatException("border pixel " + i + " is neither black nor transparent");
                }
            }
            if (black && start < 0) {
                start = i;
            } else if (!black && start >= 0) {
                result.add(new PatchPoint(start, i));
                start = -1;
            }
        }
        return result;
    }

    /** Writes the patch as a compiled chunk that NinePatchDrawable accepts. */
    public byte[] toChunk() {
        int numX = xDivs.size() * 2;
        int numY = yDivs.size() * 2;
        int numColors = (numX + 1) * (numY + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + (numX + numY + numColors) * 4).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) numX);
        buffer.put((byte) numY);
        buffer.put((byte) numColors);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (PatchPoint point : xDivs) {
            buffer.putInt(point.start);
            buffer.putInt(point.stop);
        }
        for (PatchPoint point : yDivs) {
            buffer.putInt(point.start);
            buffer.putInt(point.stop);
        }
        for (int i = 0; i < numColors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
