package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The title bar row of the theme detail screen. */
public class DetailTitleBar extends LinearLayout {
    public DetailTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
