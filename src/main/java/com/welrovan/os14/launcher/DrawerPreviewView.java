package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;

/** The drawer settings' preview: a panel in the drawer's background colour. */
public class DrawerPreviewView extends View {
    public DrawerPreviewView(Context context) {
        super(context);
    }

    public void setmPreviewColor(int color) {
        setBackgroundColor(color);
    }
}
