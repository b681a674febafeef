/*
 * Handles preference changes for three owners, chosen by mode. Mode 0 saves a new folder
 * background color to the folder and preview settings and, when neither the S10 nor the iOS folder
 * flag is set, a contrasting label color. Mode 1 stores a new drawer icon background color and
 * posts Hotseat$1 in mode 2 after 200 ms. Other modes apply a drawer orientation, updating color
 * sort, the sort icon and setting, the bottom inset and the apps view. Every branch returns true,
 * so the new value is kept.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.Objects;

final class Folder$5$1 implements Preference.OnPreferenceChangeListener {
    final Object owner;
    final public int mode;

    public Folder$5$1(final Object owner, final int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        Folder$5 this$1;
        AppsCustomizeTabHost$10 colorListener;
        switch (mode) {
            case 0:
                this$1 = (Folder$5) owner;
                // An unchanged color writes nothing; newValue must be an Integer.
                if (SettingData.getFolderBackgroundColor(((Folder)this$1.owner).getContext()) != (int) newValue) {
                    SettingData.setFolderBackgroundColor(((Folder) this$1.owner).getContext(), (Integer) newValue);
                    SettingData.setFolderPreviewBackgroundColor(((Folder) this$1.owner).getContext(), (Integer) newValue);
                    if (!Folder.IS_S10_FOLDER && !Folder.IS_IOS_FOLDER) {
                        // Pick the label color that contrasts best with the opaque background.
                        int fullAlpha = ColorUtils.setAlphaComponent((Integer) newValue, 255);
                        float contrastWhite = (float) ColorUtils.calculateContrast(Color.WHITE, fullAlpha);
                        float contrastBlack = (float) ColorUtils.calculateContrast(Color.BLACK, fullAlpha);
                        // The higher contrast ratio picks the label color, and a tie goes to
                        // black.
                        SettingData.setFolderIconLabelColor(((Folder) (this$1.owner)).getContext(), (contrastWhite > contrastBlack) ? 0xffffffff : 0xff000000);
                        Objects.toString(newValue);
                    }
                }
                return true;
            case 1:
                colorListener = (AppsCustomizeTabHost$10) owner;
                // Writes when the color differs from the saved drawer color or the earlier style
                // was not Custom, so switching to Custom saves even an equal color.
                if (SettingData.getDrawerBgColor(AppsCustomizeTabHost.getHostContext(colorListener.this$0)) != (Integer) newValue || !TextUtils.equals("Custom", colorListener.val$styleBefore)) {
                    SettingData.setDrawerIconBgColor(AppsCustomizeTabHost.getHostContext(colorListener.this$0), (Integer) newValue);
                    // new Handler() binds to the current thread's Looper; the follow-up runs 200
                    // ms later on that thread.
                    new Handler().postDelayed(new Hotseat$1(this, 2), 200);
                }
                return true;
            default:
                AppsCustomizeTabHost host = (AppsCustomizeTabHost) owner;
                // Color sort stays on only for N Style with sort 5 and neither plugin launcher
                // model.
                if (newValue.equals("N Style") && SettingData.getAppsSort(host.getContext()) == 5 && !SettingData.getLauncherModel(host.getContext()).equals("com.welrovan.os14.launcher.s10.plugin") && !SettingData.getLauncherModel(host.getContext()).equals("com.welrovan.os14.launcher.os.plugin")) {
                    AppsCustomizeTabHost.setColorSortEnabled(host, true);
                } else {
                    AppsCustomizeTabHost.setColorSortEnabled(host, false);
                }
                if (host.mColorSortView != null) {
                    // With sort 5 saved, any orientation other than N Style or Horizontal resets
                    // the sort to 0 and swaps the icon; this happens only when the sort view
                    // exists.
                    if (SettingData.getAppsSort(host.getContext()) == 5) {
                        if (!newValue.equals("N Style") && !newValue.equals("Horizontal")) {
                            host.mColorSortView.setImageResource(R.drawable.ic_sort);
                            SettingData.setAppsSort(host.getContext(), 0);
                        }
                    }
                }
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                // Saved only after the sort reset above, so both settings are written before the
                // apps view is refreshed.
                SettingData.setDrawerOrientation(host.getContext(), (String) newValue);
                if (host.mNavBar != null && AppsCustomizeTabHost.getInsertView(host) != null) {
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) host.mNavBar.getLayoutParams();
                    DisplayMetrics dm = host.getContext().getResources().getDisplayMetrics();
                    float inset = 0;
                    // The 50 dp inset applies only to sort 5 with N Style; otherwise just the nav
                    // bar height is used.
                    if (SettingData.getAppsSort(host.getContext()) == 5 && newValue.equals("N Style")) {
                        inset = 50;
                    }
                    int bottomInset = DynamicGrid.pxFromDp(inset, dm);
                    AppsCustomizeTabHost.getInsertView(host).setInsert(bottomInset + params2.height);
                }
                // Both refreshes run, since the orientation changed and the sort may just have
                // been reset to 0.
                host.mAppsCustomizePane.refreshAppsViewAfterChangeOrientation();
                host.mAppsCustomizePane.refreshAppsViewAfterChangeSort();
                return true;
        }
    }
}
