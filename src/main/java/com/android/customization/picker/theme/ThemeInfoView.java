/*
 * A LinearLayout built from XML through its two-argument constructor. After inflation it runs the
 * base onFinishInflate, then looks up its title, summary and three image child views by ID.
 */
package com.android.customization.picker.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ThemeInfoView extends LinearLayout {
    public ThemeInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        TextView titleView = findViewById(2131364134);
        TextView summaryView = findViewById(2131362727);
        ImageView imageView = findViewById(2131363576);
        ImageView badge = findViewById(2131362011);
        ImageView iconView = findViewById(2131363990);
    }
}
