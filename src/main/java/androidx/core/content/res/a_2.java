package androidx.core.content.res;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import app.iconback.IconBackStorage;
import app.launcher.GridUriProvider;
import com.android.customization.model.color.ColorOptionsListener;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 6: loads the saved icon backs of an IconBackStorage (a) and hands them to a
 * ColorOptionsListener (b) on the main thread; an unreadable entry reports the error instead.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        IconBackStorage store = (IconBackStorage) a;
        ColorOptionsListener listener = (ColorOptionsListener) b;
        Handler main = new Handler(Looper.getMainLooper());
        String key = store.mPreviewMode ? "icon_back_name_preview" : "icon_back_name";
        ArrayList list;
        try {
            Cursor cursor = store.mResolver.query(((GridUriProvider) store.mUriBuilder.b).getUri(key), null, null, null, null);
            String json = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) json = cursor.getString(0);
                cursor.close();
            }
            list = parseBacks(json);
        } catch (Exception e) {
            main.post(() -> listener.onError(e));
            return;
        }
        main.post(() -> listener.onOptionsLoaded(list));
    }

    /** The icon backs saved as IconBackStorage writes them (a JSON array); none for no value. */
    public static ArrayList parseBacks(String json) throws org.json.JSONException {
        ArrayList list = new ArrayList();
        JSONArray array = new JSONArray(json == null || json.isEmpty() ? "[]" : json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            IconMarkBean bean = new Gson().fromJson(obj.optString("icon_back_res", "{}"), IconMarkBean.class);
            IconBackOption option = new IconBackOption(obj.optString("iconback_name"), bean);
            option.scale = (float) obj.optDouble("iconback_scale", 1.0);
            option.offsetX = (float) obj.optDouble("iconback_offsetX", 0);
            option.offsetY = (float) obj.optDouble("iconback_offsetY", 0);
            option.maskScale = (float) obj.optDouble("iconback_by_mask_scale", 1.0);
            option.index = obj.optInt("iconback_index", -1);
            list.add(option);
        }
        return list;
    }
}
