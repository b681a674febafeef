// Stand-in for Facebook Audience Network's AdComponentFrameLayout; the access$N calls run the FrameLayout's own behaviour (ads never load).
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdComponentFrameLayout extends FrameLayout {
    public AdComponentFrameLayout(Context context) {
        super(context);
    }

    public static void access$001(AdComponentFrameLayout self, ViewGroup.LayoutParams params) {
        self.setLayoutParams(params);
    }

    public static void access$101(AdComponentFrameLayout self, int widthSpec, int heightSpec) {
        self.onMeasure(widthSpec, heightSpec);
    }

    public static void access$201(AdComponentFrameLayout self) {
        self.onAttachedToWindow();
    }

    public static void access$301(AdComponentFrameLayout self) {
        self.onDetachedFromWindow();
    }

    public static void access$401(AdComponentFrameLayout self, int width, int height) {
        self.setMeasuredDimension(width, height);
    }

    public static void access$501(AdComponentFrameLayout self, View view) {
        self.bringChildToFront(view);
    }

    public static void access$601(AdComponentFrameLayout self, boolean hasWindowFocus) {
        self.onWindowFocusChanged(hasWindowFocus);
    }

    public static void access$701(AdComponentFrameLayout self, View view, int visibility) {
        self.onVisibilityChanged(view, visibility);
    }

    public static void access$801(AdComponentFrameLayout self, View view, int index, ViewGroup.LayoutParams params) {
        self.addView(view, index, params);
    }

    public static void access$901(AdComponentFrameLayout self, View view) {
        self.addView(view);
    }

    public static void access$1001(AdComponentFrameLayout self, View view, int index) {
        self.addView(view, index);
    }

    public static void access$1101(AdComponentFrameLayout self, View view, ViewGroup.LayoutParams params) {
        self.addView(view, params);
    }

    public static void access$1201(AdComponentFrameLayout self, View view, int width, int height) {
        self.addView(view, width, height);
    }
}
