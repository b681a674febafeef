package com.welrovan.theme.store;

import android.content.Context;

/** The icon-pack page of the "mine" tabs. */
public class MineIconPackView extends TabView {
    public MineIconPackView(Context context) {
        super(context, null);
    }
}
