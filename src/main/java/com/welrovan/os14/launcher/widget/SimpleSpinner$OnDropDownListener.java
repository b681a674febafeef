package com.welrovan.os14.launcher.widget;

/** Told which row of a SimpleSpinner's list was picked. */
public interface SimpleSpinner$OnDropDownListener {
    void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item);
}
