// Stand-in for Facebook Audience Network's AdNativeComponentView (native ad view); the access$N calls run the FrameLayout's own behaviour (ads never load).
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdNativeComponentView extends FrameLayout {
    public AdNativeComponentView(Context context) {
        super(context);
    }

    public static void access$001(AdNativeComponentView self, ViewGroup.LayoutParams params) {
        self.setLayoutParams(params);
    }

    public static void access$101(AdNativeComponentView self, int widthSpec, int heightSpec) {
        self.onMeasure(widthSpec, heightSpec);
    }

    public static void access$301(AdNativeComponentView self) {
        self.onAttachedToWindow();
    }

    public static void access$401(AdNativeComponentView self) {
        self.onDetachedFromWindow();
    }

    public static void access$201(AdNativeComponentView self, int width, int height) {
        self.setMeasuredDimension(width, height);
    }

    public static void access$501(AdNativeComponentView self, View view) {
        self.bringChildToFront(view);
    }

    public static void access$601(AdNativeComponentView self, boolean hasWindowFocus) {
        self.onWindowFocusChanged(hasWindowFocus);
    }

    public static void access$701(AdNativeComponentView self, View view, int visibility) {
        self.onVisibilityChanged(view, visibility);
    }

    public static void access$801(AdNativeComponentView self, View view, int index, ViewGroup.LayoutParams params) {
        self.addView(view, index, params);
    }

    public static void access$901(AdNativeComponentView self, View view) {
        self.addView(view);
    }

    public static void access$1001(AdNativeComponentView self, View view, int index) {
        self.addView(view, index);
    }

    public static void access$1101(AdNativeComponentView self, View view, ViewGroup.LayoutParams params) {
        self.addView(view, params);
    }

    public static void access$1201(AdNativeComponentView self, View view, int width, int height) {
        self.addView(view, width, height);
    }
}
