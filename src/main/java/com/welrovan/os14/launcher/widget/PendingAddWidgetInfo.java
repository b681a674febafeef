package com.welrovan.os14.launcher.widget;

import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.PendingAddItemInfo;

/** A widget of the widget list being dropped on the workspace: takes the type and spans of its entry. */
public class PendingAddWidgetInfo extends PendingAddItemInfo {
    public final LauncherAppWidgetInfo widgetInfo;

    public PendingAddWidgetInfo(LauncherAppWidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
        itemType = widgetInfo.itemType;
        componentName = widgetInfo.providerName;
        spanX = widgetInfo.spanX;
        spanY = widgetInfo.spanY;
        minSpanX = widgetInfo.minSpanX;
        minSpanY = widgetInfo.minSpanY;
    }
}
