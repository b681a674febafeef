package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A translucent layer over the detail header. */
public class MaskView extends View {
    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x33000000);
    }
}
