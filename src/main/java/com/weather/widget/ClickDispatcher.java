package com.weather.widget;

import android.content.Intent;
import android.view.View;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemePreviewActivity;

import app.ui2.WallpaperPageFragment;
import beans.WallpaperDataBean;
import util.CacheDirs;

/**
 * Clicks of the theme store screens. Kind 1: the detail screen's download button downloads the
 * theme, or opens its preview once downloaded. Kind 9: a wallpaper page's favourite toggle.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                if (activity.isDownloaded()) {
                    Intent intent = new Intent(activity, ThemePreviewActivity.class);
                    intent.putExtra("theme_data", activity.getDataBean());
                    activity.startActivity(intent);
                } else {
                    activity.startDownload();
                }
                break;
            }
            case 9: {
                WallpaperPageFragment fragment = (WallpaperPageFragment) target;
                WallpaperDataBean data = fragment.getWallpaperData();
                data.checked = !data.checked;
                CacheDirs.setFavoriteState(fragment.requireContext(), data.title, data.checked);
                fragment.getBinding().checkIcon.setImageResource(data.checked ? R.drawable.tab_y : R.drawable.tab_n);
                break;
            }
            default:
                break;
        }
    }
}
