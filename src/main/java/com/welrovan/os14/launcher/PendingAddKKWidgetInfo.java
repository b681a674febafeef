package com.welrovan.os14.launcher;

/** A built-in (KK) widget waiting to be placed: the widget entry it came from, with the drop's spans. */
public class PendingAddKKWidgetInfo extends PendingAddItemInfo {
    public final LauncherAppWidgetInfo info;

    public PendingAddKKWidgetInfo(LauncherAppWidgetInfo info) {
        this.info = info;
        itemType = 5;
        componentName = info.providerName;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
    }
}
