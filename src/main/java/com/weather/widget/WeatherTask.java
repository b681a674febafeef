package com.weather.widget;

import android.text.TextUtils;
import android.view.View;

import app.settings.icon.HostFragment;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import prefs.IconStore;

/**
 * Click listener whose mode picks the target: 1 a notification toolbar slot's tab (shows its page), 10 the sidebar editor's done button (saves the shown cards in their order, closes it),
 * 15 the icon settings' apply action, 16 a weather widget's icon (opens the weather screen).
 */
public final class WeatherTask implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public WeatherTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1: {
                app.notifications.ViewPagerController controller = (app.notifications.ViewPagerController) target;
                Integer page = (Integer) controller.keyedItems.get(view);
                if (page != null) {
                    controller.viewPager.setCurrentItem(page);
                }
                return;
            }
            case 10:
                SidebarEditActivity editor = (SidebarEditActivity) target;
                IconStore.getInstance(editor).putString("sidebar_pref_name", "sidebar_list_cfg", TextUtils.join(";", editor.selectedItems));
                editor.finish();
                return;
            case 15:
                ((HostFragment) target).applyIconSettings();
                return;
            default:
                WidgetWeatherActivity.recordWidgetClick(view);
                WidgetWeatherActivity.launch(view.getContext());
        }
    }
}
