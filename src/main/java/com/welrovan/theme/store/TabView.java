package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A page of the "mine" tabs; the host activity forwards its lifecycle to it. */
public class TabView extends FrameLayout {
    public String themePackage;

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setThemePackage(String pkg) {
        themePackage = pkg;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void refresh() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
