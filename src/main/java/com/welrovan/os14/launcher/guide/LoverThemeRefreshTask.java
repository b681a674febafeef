package com.welrovan.os14.launcher.guide;

/** Posted to the main thread once the flavour's themes are copied: the theme cards are drawn again. */
final class LoverThemeRefreshTask implements Runnable {
    private final ThemeSelectFragment fragment;

    LoverThemeRefreshTask(ThemeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ThemeSelectFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
