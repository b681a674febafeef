package com.tortadex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Settings of a picture effect: the chosen style value is kept on the effect item it was opened for. */
public class PictureEffectSettingActivity extends AppCompatActivity {
    public static final ArrayList effectList = new ArrayList();
    public LiveEffectItem item;
    public int selectedValue;

    public static Bitmap createEffectBitmap(Context context, Bitmap bitmap, int style) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = getIntent().getParcelableExtra("extra_rgb_light_item");
    }

    /** Sends the chosen value back to the caller. */
    public void updatePreview() {
        setResult(RESULT_OK, getIntent().putExtra("extra_picture_effect_value", selectedValue));
    }

    public void updateSelection() {
        getIntent().putExtra("extra_picture_effect_value", selectedValue);
    }
}
