/*
 * A section view with a dark mode switch. The constructor records whether the current
 * configuration is in night mode, onFinishInflate sets the switch to match and attaches its
 * handlers, and setEnabled passes the flag on to the children.
 */
package com.android.customization.picker.mode;

import app.clicks.ClickHandler;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.annotation.Nullable;

import b0.DarkModeCheckedListener;

import com.android.wallpaper.picker.SectionView;

/**
 * View displaying a dark mode switch within a section.
 */
public final class DarkModeSectionView extends SectionView {

    public boolean darkModeEnabled;

    public DarkModeSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        context.getString(2131952719);
        Configuration currentConfig = context.getResources().getConfiguration();
        // Set only here, so the switch shows the night mode in force when the view was
        // constructed.
        this.darkModeEnabled = (currentConfig.uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        Switch switchWidget = findViewById(2131362428);
        switchWidget.setChecked(darkModeEnabled);
        switchWidget.setOnCheckedChangeListener(new DarkModeCheckedListener(this,  switchWidget));
        setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Only direct children are toggled; super.setEnabled is not called, so the section's own
        // enabled flag stays as it was.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
