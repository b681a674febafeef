package androidx.browser.trusted;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import themes.ThemeItemHolder;

/**
 * Posted jobs by kind: 2 tells a CropCallback (owner) that scaling ran out of memory; 3 opens an edit sheet (a BottomSheetDialogFragment) at its content's full height;
 * 7 hands a blurred bitmap to a theme item.
 */
public final class d implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public d(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((com.android.wallpaper.module.CropCallback) owner).onOutOfMemory((OutOfMemoryError) value);
            return;
        }
        if (kind == 7) {
            ((ThemeItemHolder) owner).setBlurredBackground((Bitmap) value);
            return;
        }
        View content = (View) this.value;
        View sheet = (View) content.getParent();
        if (sheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(content.getHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
