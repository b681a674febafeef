/*
 * Routes clicks for four owners through one listener, chosen by the mode given at construction.
 * Mode 0 opens a folder background color picker whose changes are handled by Folder$3$1 in mode 0.
 * Mode 1 detaches a launcher's attached view from its shortcut container. Mode 2 queues the prime
 * purchase or shows a toast that it was already bought, and any other mode calls
 * enterOverviewMode(false) on a Workspace.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.android.wallpaper.module.LauncherPrimeUtil;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AppUtil;

final class Folder$3 implements View.OnClickListener {
    /**
     * Cast per mode to Folder, Launcher$3, PrimeActivityShow or Workspace.
     */
    final Object owner;
    final public int mode;

    public Folder$3(final Object owner, final int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                final Folder folder = (Folder) owner;
                // When this returns true the click ends here and no picker opens.
                if (LauncherPrimeUtil.openPrimeFeaturesIfLocked((Activity) folder.mLauncher)) {
                    break;
                }
                ColorPickerPreference pickerPreference = new ColorPickerPreference(folder.getContext());
                pickerPreference.setKey("pref_folder_background_color");
                pickerPreference.alphaSliderEnabled = true;
                pickerPreference.hexValueEnabled = true;
                final int backgroundColor = SettingData.getFolderBackgroundColor(folder.getContext());

                // Seeds the picker with the saved color's RGB at alpha 51 of 255; e.g. 0xFF336699
                // becomes 0x33336699.
                final int alpha30 = Color.argb(51, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
                pickerPreference.setColorValue(alpha30);
                pickerPreference.showPickerDialog();
                // The listener receives this object so its handler can reach the folder through
                // owner.
                pickerPreference.setOnPreferenceChangeListener(
                        new Folder$3$1(this, 0)
                );
                break;
            case 1:
                Launcher$3 launcher$3 = (Launcher$3)owner;
                // The view is removed only while its parent is a ShortcutAndWidgetContainer; any
                // other parent leaves it in place.
                if (Launcher.getAttachedView(launcher$3.this$0).getParent() != null && Launcher.getAttachedView(launcher$3.this$0).getParent() instanceof ShortcutAndWidgetContainer) {
                    launcher$3.val$layoutParent.removeView(Launcher.getAttachedView(launcher$3.this$0));
                }
                break;
            case 2:
                PrimeActivityShow primeActivityShow = (PrimeActivityShow)owner;
                // Without a billing manager the click is ignored.
                if (primeActivityShow.mBillingManager == null) {
                    return;
                }

                // Non-prime users get a queued purchase of os14_prime_all, while prime users only
                // see a toast.
                if (!AppUtil.isPrimeUser(primeActivityShow)) {
                    primeActivityShow.mBillingManager.queuePurchase("os14_prime_all");
                } else {
                    Toast.makeText(primeActivityShow, R.string.bought_ok, Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                Workspace workspace = (Workspace)owner;
                workspace.enterOverviewMode(false);
                break;
        }
    }


}
