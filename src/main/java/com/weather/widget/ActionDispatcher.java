package com.weather.widget;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.ThemePreviewActivity;

import model.ThemeItem;

/** Click of the theme preview's apply button (kind 2): tells the launcher to apply the theme and records it. */
public final class ActionDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ThemePreviewActivity activity = (ThemePreviewActivity) target;
        ThemeItem bean = activity.getBean();
        Intent intent = new Intent(activity.getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", bean.packageName);
        intent.putExtra("EXTRA_THEME_NAME", bean.name);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        ThemeStoreUtils.saveAppliedThemePackage(activity, bean.packageName);
        ThemeStoreUtils.saveAppliedThemeName(activity, bean.name);
        Toast.makeText(activity, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT).show();
    }
}
