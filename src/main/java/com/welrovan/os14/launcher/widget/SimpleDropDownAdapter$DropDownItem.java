package com.welrovan.os14.launcher.widget;

/** One row of a SimpleSpinner's list: the id its listener acts on and the label shown. */
public class SimpleDropDownAdapter$DropDownItem {
    public final int id;
    public final CharSequence text;

    public SimpleDropDownAdapter$DropDownItem(int id, CharSequence text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
