package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.AppInfo;

import java.util.ArrayList;

/** Posted to the main thread with the favourite apps of both previews: each preview grid and the theme cards are filled. */
final class PreviewDataUpdateTask implements Runnable {
    private final ThemeSelectFragment fragment;
    private final ArrayList<AppInfo> internalInfos;
    private final ArrayList<AppInfo> wallpaperInfos;

    PreviewDataUpdateTask(ThemeSelectFragment fragment, ArrayList<AppInfo> internalInfos, ArrayList<AppInfo> wallpaperInfos) {
        this.fragment = fragment;
        this.internalInfos = internalInfos;
        this.wallpaperInfos = wallpaperInfos;
    }

    @Override
    public void run() {
        fragment.internalPreviewAdapter.setupInfos(internalInfos);
        fragment.wallpaperPreviewAdapter.setupInfos(wallpaperInfos);
        ThemeSelectFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
