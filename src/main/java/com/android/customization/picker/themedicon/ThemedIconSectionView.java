package com.android.customization.picker.themedicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import app.clicks.ClickHandler;
import com.android.wallpaper.picker.SectionView;
import com.welrovan.os14.launcher.R;

/** The themed-icons section: a tap on the row flips its switch, and the listener is told the new state. */
public final class ThemedIconSectionView extends SectionView {
    public Switch b;

    public ThemedIconSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        b = findViewById(R.id.themed_icon_toggle);
        b.setOnCheckedChangeListener((button, checked) -> {
            if (a != null) {
                a.onViewActivated(getContext(), checked);
            }
        });
        setOnClickListener(new ClickHandler(this, 2));
    }
}
