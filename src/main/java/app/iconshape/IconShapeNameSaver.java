/*
 * Joins the shape strings of selected icon-shape options into one semicolon-separated name. It
 * writes that name with a content resolver update to the URI for either the preview or the live
 * setting, then reports success or failure to a callback. One shared instance is built lazily by
 * getInstance, and its preview flag decides which key saveShapes writes.
 */
package app.iconshape;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import app.launcher.GridUriProvider;
import common.IconDecorSaveListener;
import callbacks.SaveResultCallback;
import com.android.billingclient.api.v_2;
import com.android.customization.model.shape.IconShapeOption;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconShapeNameSaver implements IconDecorSaveListener
{
    /**
     * Created on the first getInstance call and reused afterwards, so contexts passed to later
     * calls are not used.
     */
    public static IconShapeNameSaver instance = null;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final v_2 provider;
    public final Context context;
    public final ContentResolver resolver;
    /**
     * False from construction; when set, saveShapes writes the preview key instead of the live
     * one.
     */
    public boolean preview;

    public static IconShapeNameSaver getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.getString(2131952337);
            instance = new IconShapeNameSaver(context,
                    new v_2(applicationContext, 8),
                    context.getContentResolver());
        }
        return instance;
    }

    public IconShapeNameSaver(final Context context, v_2 provider, final ContentResolver resolver) {
        this.preview = false;
        this.provider = provider;
        this.context = context;
        this.resolver = resolver;
    }

    @Override
    public void saveShapes(ArrayList options, SaveResultCallback resultCallback) {
        // Example: shape strings A, B and C give "A;B;C", with no separator after the last; an
        // empty list gives an empty name.
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < options.size(); i++) {
            sb.append(((IconShapeOption)options.get(i)).shapeString);
            if (i != options.size() - 1) {
                sb.append(";");
            }
        }
        ContentValues values = new ContentValues();
        values.put("name", sb.toString());
        ContentResolver contentResolver = ((Context) provider.b).getContentResolver();
        // the preview flag selects which setting is written
        String key = preview ? "icon_shape_name_preview" : "icon_shape_name";
        // Success is reported only when the update returns exactly one row; zero or several rows
        // go to onFailure.
        if (contentResolver.update(((GridUriProvider) provider.c).getUri(key), values, null, null) == 1) {
            resultCallback.onSuccess();
        } else {
            resultCallback.onFailure();
        }
    }
}
