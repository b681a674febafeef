/*
 * Applies an installed theme in two passes posted on the owning view. The first pass looks in the
 * theme package for a string named theme_wallpaper, resolves the drawable it names, sets it as
 * wallpaper, raises the view's pending flag and reposts itself 500 ms later. The second pass sees
 * the flag, clears it, broadcasts an apply-theme intent if the package differs from the current
 * one, moves the applied mark to the new theme and finishes the view's progress. Mode 0 serves
 * MineThemeTabView with a chosen index; mode 1 serves MineThemeView and always applies position 1.
 */
package app.theme.list;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.TabView;
import model.ThemeItem;
import themeutil.ThemeSettings;

public final class ThemeApplyRunnable implements Runnable {

    /**
     * 0 for MineThemeTabView, 1 for MineThemeView; run casts view according to this value.
     */
    public final int mode;
    public final TabView view;
    /**
     * Index into the owner's theme list of the theme to apply.
     */
    public final int position;

    /**
     * Used when the applied theme is replaced by the entry at position 1, as
     * ThemeBroadcastReceiver does after an uninstall.
     */
    public ThemeApplyRunnable(MineThemeView applicant) {
        mode = 1;
        view = applicant;
        position = 1;
    }

    public ThemeApplyRunnable(MineThemeTabView applicant, int index) {
        mode = 0;
        view = applicant;
        position = index;
    }

    @Override
    public final void run() {
        int oldThemePosition;
        switch (mode) {
            case 0:
                MineThemeTabView mineThemeTabView = (MineThemeTabView) view;
                ThemeItem themeItem = (ThemeItem) mineThemeTabView.themes.get(position);
                String pkg = themeItem.packageName;
                try {
                    // Reads the theme package's resources; if the package is missing, the
                    // exception is printed and the run falls through to the apply step without a
                    // wallpaper.
                    Resources resources = mineThemeTabView.context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY).getResources();
                    int identifier = resources.getIdentifier("theme_wallpaper", "string", pkg);
                    if (identifier > 0) {
                        String wallpaperName = resources.getString(identifier);
                        int resourceId = resources.getIdentifier(wallpaperName, "drawable", pkg);
                        // The pending flag stops the second pass from setting the wallpaper again;
                        // without the check every pass would set it and repost itself.
                        if (resourceId > 0 && !mineThemeTabView.pendingApply) {
                            AppUtil.setWallpaperByResId(LauncherApplication.getContext(), resources, resourceId);
                            mineThemeTabView.pendingApply = true;
                            // Reposting hands control back to the view's thread; the apply step
                            // then runs about 500 ms after the wallpaper call, e.g. pass one at 0
                            // ms and apply at about 500 ms.
                            mineThemeTabView.postDelayed(this, 500L);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on the second pass, or on the first when the package has no usable
                // wallpaper resource or the lookup threw; clearing the flag readies the view for
                // the next apply.
                mineThemeTabView.pendingApply = false;
                try {
                    String applyThemePackage = mineThemeTabView.currentThemePackage;
                    // With no current package recorded, nothing is broadcast or marked, yet the
                    // progress is still dismissed below.
                    if (applyThemePackage != null) {
                        // Reapplying the current theme sends no broadcast but still refreshes the
                        // applied marks and saved values.
                        if (!applyThemePackage.equals(pkg)) {
                            Intent intent = new Intent("com.welrovan.os14.launcher.ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", pkg);
                            intent.putExtra("EXTRA_THEME_NAME", themeItem.name);
                            intent.setPackage("com.welrovan.os14.launcher");
                            mineThemeTabView.context.sendBroadcast(intent);
                        }
                        // The old theme's index falls back to 1 when the map has no entry for the
                        // current package, so that entry's applied mark is cleared instead.
                        int indexOf = 1;
                        if (mineThemeTabView.indexByPackage.get(mineThemeTabView.currentThemePackage) != null) {
                            indexOf = (Integer) mineThemeTabView.indexByPackage.get(mineThemeTabView.currentThemePackage);
                        }
                        ((ThemeItem) mineThemeTabView.themes.get(indexOf)).applied = false;
                        mineThemeTabView.currentThemePackage = themeItem.packageName;
                        ThemeStoreUtils.saveAppliedThemePackage(mineThemeTabView.context, mineThemeTabView.currentThemePackage);
                        ThemeStoreUtils.saveAppliedThemeName(mineThemeTabView.context, themeItem.name);
                        themeItem.applied = true;
                        mineThemeTabView.adapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
                mineThemeTabView.dismissProgressAndRefresh();
                return;
            // Same two-pass sequence for MineThemeView, using its wallpaperApplying flag,
            // ThemeSettings for the wallpaper, and an apply action built from the app's own
            // package name.
            case 1:
                MineThemeView mineThemeView = (MineThemeView) view;
                ThemeItem themeItem2 = mineThemeView.themeList.get(position);
                String pkg2 = themeItem2.packageName;
                Context context = mineThemeView.context;
                try {
                    Resources resources2 = context.createPackageContext(pkg2, Context.CONTEXT_IGNORE_SECURITY).getResources();
                    int identifier2 = resources2.getIdentifier("theme_wallpaper", "string", pkg2);
                    if (identifier2 > 0) {
                        String wallpaperName2 = resources2.getString(identifier2);
                        int resourceId2 = resources2.getIdentifier(wallpaperName2, "drawable", pkg2);
                        if (resourceId2 > 0 && !mineThemeView.wallpaperApplying) {
                            ThemeSettings.setWallpaperFromResource(context, resources2, resourceId2);
                            mineThemeView.wallpaperApplying = true;
                            mineThemeView.postDelayed(this, 500L);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mineThemeView.wallpaperApplying = false;
                try {
                    // A null applied package is only reported as an event; the apply block below
                    // is then skipped.
                    if (mineThemeView.applyThemePkg == null) {
                        com.welrovan.theme.store.MobclickThemeReceiver.reportEvent(mineThemeView.context, "applyTheme_mApplyThemePkg_is_null");
                    }
                    String applyThemePackage2 = mineThemeView.applyThemePkg;
                    if (applyThemePackage2 != null) {
                        if (!applyThemePackage2.equals(pkg2)) {
                            Intent intent2 = new Intent(mineThemeView.context.getPackageName() + ".ACTION_APPLY_THEME");
                            intent2.putExtra("EXTRA_THEME_PKG", pkg2);
                            intent2.putExtra("EXTRA_THEME_NAME", themeItem2.name);
                            intent2.setPackage(mineThemeView.context.getPackageName());
                            mineThemeView.context.sendBroadcast(intent2);
                        }
                        // As in mode 0 the previous theme's index defaults to 1, but this branch
                        // saves nothing and calls no notifyDataSetChanged itself.
                        oldThemePosition = 1;
                        if (mineThemeView.themePositions.get(mineThemeView.applyThemePkg) != null) {
                            oldThemePosition = (Integer) mineThemeView.themePositions.get(mineThemeView.applyThemePkg);
                        }
                        mineThemeView.themeList.get(oldThemePosition).applied = false;
                        mineThemeView.applyThemePkg = themeItem2.packageName;
                        themeItem2.applied = true;
                    }
                } catch (Exception ex) {
                    // Failures are reported as an event, and finishApply still runs afterwards.
                    com.welrovan.theme.store.MobclickThemeReceiver.reportEvent(mineThemeView.context, "applyTheme_run_ex");
                }
                mineThemeView.finishApply();
                break;
        }
    }

}
