/*
 * Handles clicks on many settings entries through one listener class, picking the action by mode.
 * The actions are opening help, the theme store, an app chooser, a sub-setting page or the library
 * settings screen, showing a confirm dialog or a sized custom dialog, and starting a font scan
 * with a progress dialog. Modes 0 to 9 return false. The default returns true even when starting
 * its activity fails. The font scan shows its dialog first, then scans with a handler that updates
 * the dialog and closes it when the scan ends.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.data.UserFonts;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.LibrarySettingActivity;
import com.welrovan.os14.launcher.util.HelpActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;

final class LauncherSetting$4 implements Preference.OnPreferenceClickListener {
    public final int mode;
    final LauncherSetting setting;

    public LauncherSetting$4(LauncherSetting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    /**
     * Builds and shows the progress dialog before the scan starts, so the handler gets the two
     * text views and the AlertDialog returned by show(). The cancel button listener and the
     * dismiss listener both receive the same UserFonts instance that runs the scan.
     */
    private void showThemeScanFontDialog() {
        LauncherSetting launcherSetting = this.setting;
        View inflate = launcherSetting.getLayoutInflater().inflate(2131559205, (ViewGroup) null);
        TextView textView2 = (TextView) inflate.findViewById(R.id.theme_scan_font_progress);
        TextView textView = (TextView) inflate.findViewById(R.id.theme_scan_font_found_title);
        // Formats the count string with 0, so the title shows zero before any progress message
        // arrives.
        textView.setText(launcherSetting.getString(2131953271, 0));
        UserFonts userFonts = UserFonts.GetInstance();
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(launcherSetting);
        materialAlertDialogBuilder.setTitle(2131953273).setView(inflate).setNegativeButton(2131951841, new LauncherDialogClickListener(userFonts, 2)).setOnDismissListener(new FontScanStopListener(userFonts));
        AlertDialog create = materialAlertDialogBuilder.show();
        // The scan starts only after show(), so every handler update targets a dialog that is
        // already on screen.
        userFonts.ScanAvailablePkg(launcherSetting, new LauncherSetting$40$1(this, textView2, textView, create));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSetting launcherSetting = this.setting;
        // A false return lets the preference go on with its default click handling. True marks the
        // click as handled.
        switch (this.mode) {
            case 0 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                Intent intent = new Intent(launcherSetting, HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 201);
                launcherSetting.startActivity(intent);
                return false;
            }
            case 1 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                // A negative button with a null listener just closes the dialog.
                new MaterialAlertDialogBuilder(launcherSetting).setTitle(2131953445).setMessage(2131953446).setPositiveButton(2131951972, new CustomThemeStepFragment(launcherSetting, 2)).setNegativeButton(2131951841, null).show();
                return false;
            }
            case 2 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                // Modes 2 and 3 share one helper and pass the clicked preference so it can tell
                // the entries apart.
                LauncherSetting.showAppChooserAcivity(launcherSetting, preference);
                return false;
            }
            case 3 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                LauncherSetting.showAppChooserAcivity(launcherSetting, preference);
                return false;
            }
            case 4 -> {
                // Acts only while the checkbox is checked. It unchecks the box first, then opens
                // the app picker with the saved package string for that key and the key itself.
                if (!LauncherSetting.mMissedCallCount.isChecked()) {
                    return false;
                }
                LauncherSetting.mMissedCallCount.setChecked(false);
                ABCChoseNotificationAppActivity.startActivity(launcherSetting, SettingData.getNotificationAppsPkg(launcherSetting, "pref_more_missed_call_count_string"), "pref_more_missed_call_count_string");
                return false;
            }
            case 5 -> {
                KKStoreTabHostActivity.launch("MINE", launcherSetting, true, 1);
                return false;
            }
            case 6 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                try {
                    // Any exception from building the dialog or starting the scan is dropped, and
                    // the click still returns false.
                    showThemeScanFontDialog();
                } catch (Exception e) {
                }
                return false;
            }
            case 7 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                LauncherSetting.startSubSetting(launcherSetting, launcherSetting);
                return false;
            }
            case 8 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                LauncherSetting.getSwitchPreference(launcherSetting).isChecked();
                return false;
            }
            case 9 -> {
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                WindowManager windowManager = (WindowManager) launcherSetting.getSystemService(Context.WINDOW_SERVICE);
                View inflate = launcherSetting.getLayoutInflater().inflate(2131559125, (ViewGroup) null);
                int width = windowManager.getDefaultDisplay().getWidth();
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131363925);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131363923);
                TextView textView = (TextView) inflate.findViewById(2131363926);
                TextView textView2 = (TextView) inflate.findViewById(2131363927);
                ImageView imageView = (ImageView) inflate.findViewById(2131363924);
                android.view.ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                // The dialog box is a square at 90% of screen width, and its bar is 14% of that
                // height. For a width of 1080, the box is 972 by 972 and the bar is (int)(972 ×
                // 0.14) = 136.
                layoutParams.width = (int) (((float) width) * 0.9f);
                layoutParams.height = (int) (((float) width) * 0.9f);
                linearLayout.getLayoutParams().height = (int) (((float) layoutParams.height) * 0.14f);
                MaterialDialog materialDialog = new MaterialDialog(launcherSetting);
                materialDialog.setView(inflate);
                // Each of the three click handlers receives the dialog instance.
                textView.setOnClickListener(new Launcher$111(launcherSetting, materialDialog));
                textView2.setOnClickListener(new Launcher$5(launcherSetting, materialDialog, 2));
                imageView.setOnClickListener(new Launcher$94(materialDialog, 4));
                materialDialog.show();
                materialDialog.removeBackground();
                return false;
            }
            default -> {
                try {
                    // Returns true whether the activity starts or not. A failure is only printed.
                    launcherSetting.startActivity(new Intent(launcherSetting, LibrarySettingActivity.class));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        }
    }
}
