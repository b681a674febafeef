package com.welrovan.os14.launcher.mode;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import java.util.ArrayList;

/** The app widgets installed on the device, as the widget list shows them. */
public class WidgetsModel implements Cloneable {
    private final ArrayList<AppWidgetProviderInfo> mWidgets = new ArrayList<>();

    public boolean isEmpty() {
        return mWidgets.isEmpty();
    }

    @Override
    public WidgetsModel clone() {
        WidgetsModel model = new WidgetsModel();
        model.mWidgets.addAll(mWidgets);
        return model;
    }

    /** Reads the installed widget providers again and returns a copy to bind. */
    public WidgetsModel updateAndClone(Context context) {
        mWidgets.clear();
        mWidgets.addAll(AppWidgetManager.getInstance(context).getInstalledProviders());
        return clone();
    }

    public ArrayList<AppWidgetProviderInfo> getRawList() {
        return mWidgets;
    }
}
