package com.welrovan.os14.launcher.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.LauncherKKWidgetHost;
import com.welrovan.os14.launcher.mode.WidgetsModel;

/**
 * The list of widgets that can be added to the home screen: the built-in widgets, then the installed
 * app widgets. A tap on a row adds that widget to the current page.
 */
public class WidgetsContainerView extends FrameLayout {
    private WidgetsModel mWidgets;
    private Launcher mLauncher;
    private final LinearLayout mList;

    public WidgetsContainerView(Context context) {
        this(context, null);
    }

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList);
        addView(scroll);
    }

    public void setup(Launcher launcher) {
        mLauncher = launcher;
        addWidgets(null);
    }

    public void addWidgets(WidgetsModel model) {
        mWidgets = model;
        mList.removeAllViews();
        for (ItemInfo item : LauncherKKWidgetHost.getKKWidgetInfo()) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) item;
            addRow(info, info.spanX + " \u00d7 " + info.spanY, LauncherKKWidgetHost.getPreviewImage(info));
        }
        if (model == null) {
            return;
        }
        for (AppWidgetProviderInfo provider : model.getRawList()) {
            LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(-1, provider.provider);
            addRow(info, provider.label != null ? provider.label : provider.provider.flattenToShortString(), 0);
        }
    }

    private void addRow(LauncherAppWidgetInfo info, String label, int preview) {
        LinearLayout row = new LinearLayout(getContext());
        row.setTag(info);
        if (preview != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(preview);
            row.addView(image);
        }
        TextView text = new TextView(getContext());
        text.setText(label);
        text.setTextColor(0xffffffff);
        text.setPadding(32, 32, 32, 32);
        row.addView(text);
        row.setOnClickListener(v -> mLauncher.addWidgetFromList((LauncherAppWidgetInfo) v.getTag()));
        mList.addView(row);
    }

    public boolean isEmpty() {
        return mWidgets == null || mWidgets.isEmpty();
    }
}
