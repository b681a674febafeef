package com.tortadex.edit;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The live-wallpaper editor; mode says what is edited (set by the screen that opens it). */
public class EditActivity extends AppCompatActivity {
    public static int mode;
    public EffectContainerView effectContainerView;
    public View revealView;

    /** Puts the effect views loaded off the main thread into the effect container. */
    public void onItemsLoaded(java.util.ArrayList<View> items) {
        for (View item : items) {
            effectContainerView.addView(item);
        }
    }
}
