package iconmask;

import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.mask.IconMaskOption;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.launcher.GridUriProvider;

/** The icon mask options being edited; applying writes the first one to the icon_mask_name row. */
public final class IconMaskHolder {
    public final Context context;
    public final ArrayList options = new ArrayList();

    public IconMaskHolder(Context context) {
        this.context = context;
    }

    public static void applyOptions(IconMaskHolder holder) {
        IconMaskOption option = (IconMaskOption) holder.options.get(0);
        JSONObject json = new JSONObject();
        try {
            json.put("mask_name", option.iconMaskName);
            json.put("mask_scale", option.scale);
            json.put("mask_offsetX", option.offsetX);
            json.put("mask_offsetY", option.offsetY);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ContentValues values = new ContentValues();
        values.put("name", json.toString());
        holder.context.getContentResolver().update(new GridUriProvider(holder.context).getUri("icon_mask_name"), values, null, null);
    }
}
