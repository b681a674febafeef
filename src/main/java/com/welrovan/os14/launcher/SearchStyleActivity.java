package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.setting.data.SettingData;

import drawable.ColorSwatchDrawable;

/** Colour of the home screen search bar: a preview bar, the chosen swatch and preset colours. */
public class SearchStyleActivity extends Activity {
    static final int[] PRESETS = {0xccffffff, 0xcc000000, 0xff2196f3, 0xff4caf50, 0xffff9800, 0xffe91e63};
    int mSelectedColor;
    ImageView mColorPreview;
    TextView mPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_search_bar_color", PRESETS[0]);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mPreview = new TextView(this);
        mPreview.setText(android.R.string.search_go);
        mPreview.setPadding(32, 24, 32, 24);
        mColorPreview = new ImageView(this);
        root.addView(mPreview);
        root.addView(mColorPreview);
        LinearLayout presets = new LinearLayout(this);
        for (int color : PRESETS) {
            Button swatch = new Button(this);
            swatch.setBackground(new ColorSwatchDrawable(getResources(), color));
            swatch.setOnClickListener(v -> choose(color));
            presets.addView(swatch);
        }
        root.addView(presets);
        setContentView(root);
        mColorPreview.setImageDrawable(new ColorSwatchDrawable(getResources(), mSelectedColor));
        updatePreview(this);
        setResult(RESULT_OK);
    }

    void choose(int color) {
        setSelectedColor(this, color);
        getColorPreview(this).setImageDrawable(new ColorSwatchDrawable(getResources(), color));
        updatePreview(this);
        SettingData.setSearchBarColor(this, color);
    }

    static void setSelectedColor(SearchStyleActivity activity, int color) {
        activity.mSelectedColor = color;
    }

    static int getSelectedColor(SearchStyleActivity activity) {
        return activity.mSelectedColor;
    }

    static ImageView getColorPreview(SearchStyleActivity activity) {
        return activity.mColorPreview;
    }

    static void updatePreview(SearchStyleActivity activity) {
        activity.mPreview.setBackgroundColor(activity.mSelectedColor);
    }
}
