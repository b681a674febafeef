/*
 * Saves icon-back selections as one JSON array string, written through a ContentResolver update to
 * a URI chosen by key. getInstance returns one process-wide instance built on the application
 * context. A single-thread executor is shared for background work submitted by callers.
 * mPreviewMode, which the presenter sets, picks between the preview key and the live key at the
 * moment saveOptions runs.
 */
package app.iconback;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import app.launcher.GridUriProvider;
import app.options.OptionStore;
import app.options.SaveCallback;

import com.android.customization.model.iconback.IconBackOption;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconBackStorage implements OptionStore {
    /**
     * One worker thread, so submitted tasks run one at a time in submit order.
     */
    public static final ExecutorService sExecutor;
    public static IconBackStorage sInstance;

    static {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        sExecutor = executor;
    }

    public final Context mContext;
    public ArrayList mOptions;
    public boolean mPreviewMode = false;
    public final ContentResolver mResolver;
    public final com.android.wallpaper.module.f mUriBuilder;

    public IconBackStorage(Context context, ContentResolver resolver, com.android.wallpaper.module.f uriBuilder) {
        mContext = context;
        mResolver = resolver;
        mUriBuilder = uriBuilder;
    }

    /**
     * Creates the shared instance lazily on the first call; later calls ignore the passed context
     * and return the same object.
     */
    public static IconBackStorage getInstance(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            ContentResolver resolver = appContext.getContentResolver();
            appContext.getString(2131952337);
            com.android.wallpaper.module.f uriBuilder = new com.android.wallpaper.module.f(appContext, 7);
            sInstance = new IconBackStorage(appContext, resolver, uriBuilder);
        }
        return sInstance;
    }


    @Override
    public final void saveOptions(ArrayList options, SaveCallback callback) {
        mOptions = options;
        // Read once here, so changing the flag during this call doesn't change the key.
        boolean preview = mPreviewMode;
        final com.android.wallpaper.module.f uriBuilder = mUriBuilder;
        uriBuilder.getClass();
        ContentValues values = new ContentValues();
        JSONArray jsonArray = new JSONArray();
        // Each option becomes one JSON object; for example, two options yield "[{...},{...}]"
        // under the single column "name".
        for (int i = 0; i < options.size(); i++) {
            IconBackOption option = (IconBackOption) options.get(i);
            JSONObject obj = new JSONObject();
            try {
                obj.put("iconback_name", option.backTitle);
                obj.put("iconback_scale", option.scale);
                obj.put("iconback_offsetX", option.offsetX);
                obj.put("iconback_offsetY", option.offsetY);
                obj.put("iconback_by_mask_scale", option.maskScale);
                com.android.customization.model.decorator.IconMarkBean bean = option.iconMarkBean;
                obj.put("icon_back_res", bean.toJson());
                obj.put("iconback_index", option.index);
                jsonArray.put(obj);
            } catch (JSONException e2) {
                throw new RuntimeException(e2);
            }
        }
        values.put("name", jsonArray.toString());
        android.content.ContentResolver res = ((android.content.Context) uriBuilder.a).getContentResolver();
        GridUriProvider provider = (GridUriProvider) uriBuilder.b;
        String key;
        if (preview) {
            key = "icon_back_name_preview";
        }
        else {
            key = "icon_back_name";
        }
        // Succeeds only when exactly one row was updated; zero rows or more than one both report
        // failure.
        int count = res.update(provider.getUri(key), values, null, null);
        if (count == 1) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
