package androidx.window.layout.adapter.sidecar;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.decorator.IconDecorWriter;
import app.decorator.ImageDecorParser;
import app.launcher.GridUriProvider;
import app.settings.icon.HostFragment;
import app.theme.FireWormParticle;
import com.android.customization.model.color.ColorOptionsListener;

import java.util.ArrayList;

/**
 * Runnable chosen by kind: 1 hands a scaled bitmap (b) to a CropCallback (a); 11 hands loaded live
 * wallpapers (b) to a DispatchCallbacks (a); 5 loads the saved icon decorations of an IconDecorWriter (a) and hands
 * them to a ColorOptionsListener (b) on the main thread; 12 restores a HostFragment's (a) scroll
 * position from a Bundle (b); 3 shows a themed item's (b) icon in its view (a).
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public b_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 5) {
            IconDecorWriter writer = (IconDecorWriter) a;
            String key = writer.preview ? "icon_decorator_name_preview" : "icon_decorator_name";
            String json = null;
            Cursor cursor = writer.resolver.query(((GridUriProvider) writer.store.controller).getUri(key), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) json = cursor.getString(0);
                cursor.close();
            }
            ArrayList list = json == null ? new ArrayList() : ImageDecorParser.parseDecorList(json);
            new Handler(Looper.getMainLooper()).post(() -> ((ColorOptionsListener) b).onOptionsLoaded(list));
        } else if (kind == 1) {
            ((com.android.wallpaper.module.CropCallback) a).onCropped((android.graphics.Bitmap) b);
        } else if (kind == 3) {
            if (a instanceof ImageView) ((ImageView) a).setImageBitmap(((FireWormParticle) b).icon);
        } else if (kind == 11) {
            ((app.clicks.DispatchCallbacks) a).onWallpapersLoaded(new ArrayList((java.util.List) b));
        } else if (kind == 12) {
            HostFragment fragment = (HostFragment) a;
            Bundle bundle = (Bundle) b;
            if (bundle != null && fragment.scrollView != null) {
                fragment.scrollView.scrollTo(0, bundle.getInt("SCROLL_POSITION_Y", 0));
            }
        }
    }
}
