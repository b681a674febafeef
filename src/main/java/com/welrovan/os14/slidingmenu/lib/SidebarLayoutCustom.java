package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.weather.widget.SidebarScrollHandler;

/** The sidebar's scrolling column of cards; scrollHandler runs the step-by-step scroll. */
public class SidebarLayoutCustom extends ScrollView {
    public final LinearLayout cards;
    public final SidebarScrollHandler scrollHandler = new SidebarScrollHandler();

    public SidebarLayoutCustom(Context context) {
        super(context);
        cards = new LinearLayout(context);
        cards.setOrientation(LinearLayout.VERTICAL);
        addView(cards);
    }
}
