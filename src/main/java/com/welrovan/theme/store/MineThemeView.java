package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;

import model.ThemeItem;

/** The installed-themes page; applying a theme also sets its wallpaper once. */
public class MineThemeView extends TabView {
    public final Context context;
    public ArrayList<ThemeItem> themeList = new ArrayList<>();
    public HashMap themePositions = new HashMap();
    public String applyThemePkg;
    public boolean wallpaperApplying;

    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    /** Called when an apply has run: the pending package and wallpaper flag are cleared. */
    public void finishApply() {
        applyThemePkg = null;
        wallpaperApplying = false;
    }
}
