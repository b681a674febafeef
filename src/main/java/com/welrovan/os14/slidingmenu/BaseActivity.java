/*
 * Hosts the sidebar: an activity whose sliding menu carries a SidebarFragment behind the main
 * content. onCreate picks a theme from the saved launcher model and night-mode setting, installs
 * the fragment, sizes the sliding menu and wires three listeners that call back into this
 * activity's fields. It also paints the content background from settings and registers an exit
 * broadcast receiver, which onDestroy unregisters. The listeners read mFrag and tempAlpha, so both
 * are set here before any slide, hide or close can reach them.
 */
package com.welrovan.os14.slidingmenu;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.android.wallpaper.module.BluetoothStateReceiver;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.badlogic.gdx.backends.android.a_2;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.slidingmenu.lib.CustomViewBehind;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.os14.slidingmenu.lib.app.SlidingFragmentActivity;

import app.dispatch.DispatchRunnable;
import app.controlcenter.panel.AndroidHelpers;
import sidebar.SidebarFragment;

public class BaseActivity extends SlidingFragmentActivity {
    /**
     * The close, hide and slide listeners reach the fragment through this field and skip their
     * fragment work while it is null.
     */
    protected SidebarFragment mFrag;
    protected BluetoothStateReceiver mExitBroadcastReceiver;
    private final int mTitleRes;
    public int mDesktopColorWallpaper;
    /**
     * Static, so all instances share it; onCreate sets it to true before choosing how to set up
     * the sliding menu.
     */
    public static boolean isSideBar;
    public int mBackgroundAlpha;
    /**
     * tempAlpha holds the alpha of the configured background colour; SidebarSlideListener fades
     * the background only when it is 0, storing the computed alpha in mBackgroundAlpha.
     */
    public int tempAlpha;

    public BaseActivity(){
        mTitleRes = R.string.sidebar_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String s = SettingData.getLauncherModel(this);
        boolean b = SettingData.getNightModeEnable(this);
        // The normal model keeps the current theme unless night mode is on, and an unrecognised
        // model string also keeps it; the theme is applied before any view below is inflated.
        switch (s){
            case "launcher_model_normal":
                if (b)
                    setTheme(R.style.Theme_Launcher_Normal_NightMode);
                break;
            case "launcher_model_ios":
                setTheme(b ? R.style.Theme_Launcher_IOS_NightMode : R.style.Theme_Launcher_IOS);
                break;
            case "launcher_model_s10":
                setTheme(b ? R.style.Theme_Launcher_S10_NightMode : R.style.Theme_Launcher_S10);
                break;
        }

        setTitle(mTitleRes);

        // Inflated before the transaction below, which replaces into R.id.content_frame.
        setBehindContentView(getLayoutInflater().inflate(R.layout.sidebar_lib_content_frame, null));

        SettingData.getDesktopEnableSideBar(this);
        isSideBar = true;

        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        mFrag = new SidebarFragment();
        t.replace(R.id.content_frame, mFrag);
        // commit only schedules the transaction, so the fragment's views may not exist yet when
        // onCreate returns; the listeners cope with that through null checks and caught
        // exceptions.
        t.commit();

        SlidingMenu sm = this.getSlidingMenu();
        if (isSideBar) {
            sm.viewBehind.mode = 1;
            getResources().getDimensionPixelSize(R.dimen.behind_width);
            // Only the "not full screen" style narrows the behind view to behind_width_sidebar;
            // any other style leaves its width as the sliding menu set it.
            if (TextUtils.equals(SettingData.getSidebarStyle(this), "not full screen")) { // Not full screen
                int sidebarWidth = (int) sm.getContext().getResources().getDimension(R.dimen.behind_width_sidebar);
                CustomViewBehind viewBehind = sm.viewBehind;
                viewBehind.behindWidth = sidebarWidth;
                viewBehind.requestLayout();
            }
            sm.viewAbove.sidebarMode = true;
        } else {
            int sidebarWidth = 0;
            Display display = getWindowManager().getDefaultDisplay();
            if (null != display) {
                Point p = new Point();
                try {
                    display.getRealSize(p);
                } catch (Error e) {
                    display.getSize(p);
                }
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                sidebarWidth = p.x;
                if (sidebarWidth == 0) {
                    sidebarWidth = (int) sm.getContext().getResources().getDimension(0);
                }
                CustomViewBehind viewBehind = sm.viewBehind;
                viewBehind.behindWidth = sidebarWidth;
                viewBehind.requestLayout();
            }
            sm.setMode(2);
            sm.viewAbove.sidebarMode = false;
        }
        sm.viewBehind.behindScale = 1.1f;
        // Each listener holds this activity and reads mFrag at the moment it fires, so the current
        // fragment is always the one used.
        sm.onCloseListener = new SidebarCloseListener(this);
        sm.viewAbove.onHideListener = new SidebarHideListener(this);
        sm.viewAbove.onSlideListener = new SidebarSlideListener(this);

        // Must run before the first slide, since it sets tempAlpha, which the slide listener
        // checks.
        setDesktopColorWallpaper();
        mExitBroadcastReceiver = new BluetoothStateReceiver(this, 3);
        // Registered as not exported, so other apps can't deliver this action to it; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, mExitBroadcastReceiver, new IntentFilter("com.welrovan.os14.launcher.broadcast.action_exit_launcher"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Wallpaper colours from the wallpaper manager are wrapped into the static lockColorWrap
        // and systemColorWrap fields, and a null result leaves the earlier value. The icon cache
        // then refreshes its colour adapter.
        if (Utilities.ATLEAST_S) {
            WallpaperColors wallpaperColorsLock = a_2.a((WallpaperManager) AndroidHelpers.getWallpaperManager(this));
            if (wallpaperColorsLock != null) {
                WallpaperColorWrap.lockColorWrap = WallpaperColorWrap.fromWallpaperColors(wallpaperColorsLock);
            }

            WallpaperColors wallpaperColors = a_2.i((WallpaperManager) AndroidHelpers.getWallpaperManager(this));
            if (wallpaperColors != null) {
                WallpaperColorWrap.systemColorWrap = WallpaperColorWrap.fromWallpaperColors(wallpaperColors);
            }
            LauncherAppState.INSTANCE.get(this).getIconCache().updateColorAdapter();
        } else if (Utilities.ATLEAST_MARSHMALLOW) {
            // Without storage read permission the background colour task isn't queued, and on
            // Nougat or later the icon cache colours are still refreshed directly.
            boolean hasPermission = AndroidHelpers.checkExternalStorageReadPermission(this) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                Utilities.THREAD_POOL_EXECUTOR.execute(new DispatchRunnable(this, 9));
            } else if (Utilities.ATLEAST_NOUGAT) {
                LauncherAppState.getInstance(this).getIconCache().updateColorAdapter();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister failures are swallowed and the field is cleared, so a repeated call does
        // nothing.
        if (mExitBroadcastReceiver != null) {
            try {
                unregisterReceiver(mExitBroadcastReceiver);
            } catch (Exception ignored) {
            }
            mExitBroadcastReceiver = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Reads the configured colour, applies it to the sliding menu view and records its alpha in
     * tempAlpha, which decides whether sliding fades the background.
     */
    public final void setDesktopColorWallpaper() {
        View contentView = (View) this.getSlidingMenu();
        mDesktopColorWallpaper = SettingData.getDesktopKKColorWallpaper(this);
        tempAlpha = Color.alpha(mDesktopColorWallpaper);
        contentView.setBackgroundColor(mDesktopColorWallpaper);
    }
}
