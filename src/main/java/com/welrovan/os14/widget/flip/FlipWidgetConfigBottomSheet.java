package com.welrovan.os14.widget.flip;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Bottom sheet choosing the style of one flip-clock widget; the choice is kept per widget id. */
public class FlipWidgetConfigBottomSheet extends BottomSheetDialog {
    public final int widgetId;
    public int selection;

    public FlipWidgetConfigBottomSheet(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        selection = PreferenceManager.getDefaultSharedPreferences(context).getInt(key(widgetId), 0);
        setContentView(new FlipWidgetHolder(context, this));
    }

    static String key(int widgetId) {
        return "flip_widget_style_" + widgetId;
    }

    public static int getSelection(FlipWidgetConfigBottomSheet sheet) {
        return sheet.selection;
    }

    public static void selectOption(FlipWidgetConfigBottomSheet sheet, int position) {
        sheet.selection = position;
    }

    public static void saveSelection(FlipWidgetConfigBottomSheet sheet, int selection) {
        PreferenceManager.getDefaultSharedPreferences(sheet.getContext()).edit()
                .putInt(key(sheet.widgetId), selection).apply();
    }

    public static void closeSheet(FlipWidgetConfigBottomSheet sheet) {
        sheet.dismiss();
    }
}
