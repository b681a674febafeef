package com.reveal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The plain backdrop that grows behind the app drawer while it opens or closes. */
public class RevealBackgroundView extends View {
    public RevealBackgroundView(Context context) {
        this(context, null);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
