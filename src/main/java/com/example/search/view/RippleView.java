package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import searchbar.CompleteListener;

/** The search bar's ripple frame; once the ripple of a tap has run, it tells its complete listener. */
public class RippleView extends com.welrovan.theme.store.RippleView {
    public CompleteListener completeListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && completeListener != null) {
            postDelayed(() -> completeListener.onComplete(this), 300);
        }
        return handled;
    }
}
