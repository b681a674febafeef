// Stand-in for Taboola's TBLClassicUnit: every fetch reports that no content came.
package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {
    TBLClassicListener listener;

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fetchContent() {
        TBLClassicListener l = listener;
        if (l != null) {
            post(() -> l.onAdReceiveFail("No content"));
        }
    }

    public void refresh() {
        fetchContent();
    }
}
