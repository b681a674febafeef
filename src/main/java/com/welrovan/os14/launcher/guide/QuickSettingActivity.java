package com.welrovan.os14.launcher.guide;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The first-run guide, opened once the welcome terms are agreed: pick a theme (ThemeSelectFragment), then for the
 * launcher's own icon style an icon shape (ThemeIconShapeFragment, which applies it); a theme pack is applied here
 * and the restart task of the flavour sets its wallpaper and restarts the launcher.
 */
public class QuickSettingActivity extends FragmentActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The icon-shape step draws its samples at the launcher's icon size.
        if (Utilities.sIconTextureWidth <= 0) {
            Utilities.initStatics(this);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ThemeSelectFragment()).commit();
        }
    }

    /** The theme step's continue button. */
    @Override
    public void onClick(View v) {
        Fragment current = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(current instanceof ThemeSelectFragment)) {
            return;
        }
        ThemeSelectFragment.ThemeInfo info = ((ThemeSelectFragment) current).getThemeSelected();
        if (info == null) {
            return;
        }
        if (info.themePkg.startsWith("com.welrovan.os14.launcher.")) {
            ThemeIconShapeFragment shapes = new ThemeIconShapeFragment();
            shapes.setThemeInfo(info);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, shapes).addToBackStack(null).commit();
            return;
        }
        LauncherAppState.getInstance(this).getIconCache().clearAndDestroy();
        SettingData.setThemeFileName(this, "");
        SettingData.setThemePackageName(this, info.themePkg);
        SettingData.setPrefHadChangeTheme(this, true);
        v.post(Utilities.IS_LOVER_LAUNCHER ? new AndroidLThemeRestartTask(this, info) : new IosThemeRestartTask(this, info));
    }
}
