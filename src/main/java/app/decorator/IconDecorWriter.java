/*
 * Serializes the chosen decoration options to a JSON array and writes it through a ContentResolver
 * update to a URI supplied by GridUriProvider. One instance is created lazily from the application
 * context. saveDecorations runs the update on the calling thread and reports success only when
 * exactly one row changed. The preview flag selects the preview key instead of the applied one.
 */
package app.decorator;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.decorator.IconDecOption;
import com.bumptech.glide.e_2;

import common.IconDecorSaveListener;
import callbacks.SaveResultCallback;

import app.launcher.GridUriProvider;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图标装饰管理类，负责保存图标装饰
 */
public final class IconDecorWriter implements IconDecorSaveListener {
    public final Context context;
    public final ContentResolver resolver;
    public final ImageDecorParser store;
    /**
     * When true, saves go to the preview entry instead of the applied one.
     */
    public boolean preview = false;

    public IconDecorWriter(Context context, ContentResolver contentResolver, ImageDecorParser imageDecorParser) {
        this.context = context;
        this.resolver = contentResolver;
        this.store = imageDecorParser;
    }

    public static IconDecorWriter getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the shared instance
            // does not hold on to an activity.
            context = context.getApplicationContext();
            ContentResolver contentResolver = context.getContentResolver();
            context.getString(2131952337);
            ImageDecorParser imageDecorParser = new ImageDecorParser(context);
            instance = new IconDecorWriter(context, contentResolver, imageDecorParser);
        }
        return instance;
    }

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static IconDecorWriter instance;

    public final void saveDecorations(final ArrayList arrayList, final SaveResultCallback callback) {
        final boolean preview = this.preview;

        final ImageDecorParser store = this.store;
        JSONArray jsonArray = new JSONArray();

        // When this check on the list fails, the array stays empty and "[]" is still written.
        if (e_2.y(arrayList)) {
            try {
                for (IconDecOption iconDecOption : (ArrayList<IconDecOption>) arrayList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dec_name", iconDecOption.decTitle);
                    jsonObject.put("dec_scale", iconDecOption.decScale);
                    jsonObject.put("dec_offsetX", iconDecOption.offsetX);
                    jsonObject.put("dec_offsetY", iconDecOption.offsetY);
                    jsonObject.put("icon_dec_index", iconDecOption.index);
                    jsonObject.put("icon_dec_res", iconDecOption.iconMarkBean.toJson());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException ignored) {
            }
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", jsonArray.toString());
        int update = ((Context) store.context).getContentResolver().update(((GridUriProvider) store.controller).getUri(preview ? "icon_decorator_name_preview" : "icon_decorator_name"), contentValues, null, null);
        // Any count other than 1, including 0 when nothing matched, is reported as failure.
        if (update == 1) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
