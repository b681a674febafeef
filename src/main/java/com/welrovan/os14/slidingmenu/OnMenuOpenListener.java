package com.welrovan.os14.slidingmenu;

/** Told when the sliding menu's left page opens. */
public interface OnMenuOpenListener {
    void onMenuOpen();
}
