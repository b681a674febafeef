/*
 * Holds three loose slots (target, kind, extra) filled either from a mode number or from a theme
 * tab controller, an integer and a page indicator, plus a helper that tests list membership by
 * item key rather than by object identity.
 */
package com.android.customization.model.color;

import android.text.TextUtils;

import com.android.wallpaper.widget.PageIndicator;

import java.util.ArrayList;
import java.util.Iterator;

import item.ListItem;

public final class BaseImageBinding {
    public Object extra;
    public int kind;
    public Object target;

    /**
     * Mode 2 starts target as an empty list; any other mode leaves target null and kind at 0.
     */
    public BaseImageBinding(int i) {
        switch (i) {
            case 2:
                this.target = new ArrayList();
                return;
            default:
                this.kind = 0;
                return;
        }
    }

    public BaseImageBinding(ThemeTabController themeTabController, int i, PageIndicator pageIndicator) {
        this.target = themeTabController;
        this.kind = i;
        this.extra = pageIndicator;
    }

    /**
     * Uses TextUtils.equals, so two null keys count as a match; an empty list gives false.
     */
    public static boolean containsItem(ArrayList arrayList, ListItem item) {
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(((ListItem) iterator.next()).key, item.key)) {
                return true;
            }
        }
        return false;
    }
}
