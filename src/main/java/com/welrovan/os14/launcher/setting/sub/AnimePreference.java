package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

/** A settings row that can flash once to draw the eye to it. */
public class AnimePreference extends Preference {
    private boolean mAnimeOnDraw;

    public AnimePreference(Context context) {
        this(context, null);
    }

    public AnimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The row fades in from faint the next time it is shown. */
    public void addAnimeOnDraw() {
        mAnimeOnDraw = true;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        if (mAnimeOnDraw) {
            mAnimeOnDraw = false;
            view.setAlpha(0.2f);
            view.animate().alpha(1f).setDuration(600L).start();
        }
    }
}
