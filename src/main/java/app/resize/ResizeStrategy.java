/*
 * Base for the crop-resize strategies, whose three fields mean different things depending on the
 * constructor used. With two crop edges, context and list hold the edges and state holds a
 * LotusParams; with a Context and package name, state holds that package's Resources or null; with
 * a Context and strings, list is an ArrayList and state stays null.
 */
package app.resize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.graphics.NativeLibHelper;
import app.resize.state.LotusParams;
import crop.CropEdge;
import util.ContextHelper;

public abstract class ResizeStrategy
{
    public final Object context;
    public final Serializable list;
    public Object state;
    
    /**
     * Looks up a string resource by name in the package held in list; it only works when state is
     * a Resources from the package constructor, otherwise the cast or the null state throws.
     */
    public String getLocalizedString(final String s, final String s2) {
        return ((Resources)this.state).getString(((Resources)this.state).getIdentifier(android.support.v4.media.a_2.m(s, s2), "string", (String) this.list));
    }

    public abstract void prepare();
    /**
     * No-op default; the subclasses read the fourth float as the aspect ratio and the fifth as the
     * margin, whatever the parameter names say.
     */
    public void resize(Rect rect, float f, float f2, float top, float bot) {
    }
    /**
     * Moves whichever of the stored primary and secondary edges is non-null to the point with a
     * ratio of 1.0; it needs a LotusParams state.
     */
    public void applyBounds(float left, float right, Rect bounds, final float n) {
        final CropEdge primary = (CropEdge)((LotusParams)this.state).primary;
        final CropEdge secondary = (CropEdge)((LotusParams)this.state).secondary;
        if (primary != null) {
            primary.moveTo(bounds, left, right, n, 1.0f);
        }
        if (secondary != null) {
            secondary.moveTo(bounds, left, right, n, 1.0f);
        }
    }

    public ResizeStrategy(final Context context, final String s) {
        this.context = context;
        this.list = s;
        Resources resources = null;
        if (!TextUtils.isEmpty(s)) {
            try {
                final PackageManager packageManager = context.getPackageManager();
                // Flag 128 is GET_META_DATA; a missing package throws NameNotFoundException and
                // leaves state null.
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(s, 128);
                if (applicationInfo != null) {
                    resources = packageManager.getResourcesForApplication(applicationInfo);
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                new StringBuilder("Stub APK for ").append((String) this.list).append(" not found.");
            }
        }
        this.state = resources;
    }

    public ResizeStrategy(final CropEdge cropEdge, final CropEdge cropEdge2) {
        this.context = cropEdge;
        this.list = cropEdge2;
        this.state = new LotusParams(cropEdge, cropEdge2);
    }

    public ResizeStrategy(final Context context, final NativeLibHelper nativeLibHelper, final String... array) {
        this.context = context;
        this.list = new ArrayList();
        for (final String s : array) {
            final ArrayList list = (ArrayList) this.list;
            android.os.Process.myPid();
            ContextHelper.inspect((Context) this.context);
            list.addAll(new ArrayList());
        }
    }
}
