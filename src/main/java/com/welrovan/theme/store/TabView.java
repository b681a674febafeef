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
        initViews(savedInstanceState);
    }

    public void onStart() {
        bindAdapter();
    }

    public void onStop() {
        onHidden();
    }

    public void onDestroy() {
        clearThemes();
    }

    /** Store pages find their views here, fill their adapter when shown, and clear their list when gone. */
    public void initViews(Bundle savedInstanceState) {
    }

    public void bindAdapter() {
    }

    public void onHidden() {
    }

    public void clearThemes() {
    }

    public void refresh() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
