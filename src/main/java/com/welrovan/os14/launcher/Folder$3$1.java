/*
 * Handles preference changes for three owners, chosen by mode. Mode 0 is the listener that
 * Folder$3 attaches to its folder color picker: it saves a new folder color as both the folder and
 * the preview background and, when neither the S10 nor the iOS folder flag is set, a matching
 * label color. Mode 1 reacts to the drawer background style list, choosing a preview color for
 * each style name or opening a custom color picker. Other modes store a new apps sort order and
 * update an AppsCustomizeTabHost's color-sort state, sort icon and bottom inset. Every branch
 * returns true, so the preference keeps the new value.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.Themes;

final class Folder$3$1 implements Preference.OnPreferenceChangeListener {
    /**
     * Cast per mode to Folder$3, ABCDrawerPrefActivity or AppsCustomizeTabHost$3.
     */
    final Object owner;
    final public int mode;

    public Folder$3$1(final Object owner, final int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        switch (mode) {
            case 0: {
                Folder$3 this$1 = (Folder$3)owner;
                // Nothing is written when the color is unchanged; newValue must be an Integer, or
                // the cast throws.
                if (SettingData.getFolderBackgroundColor(((Folder)this$1.owner).getContext()) != (int) newValue) {
                    SettingData.setFolderBackgroundColor(((Folder) this$1.owner).getContext(), (Integer) newValue);
                    // The preview background follows the folder background, so both always end up
                    // with the same color.
                    SettingData.setFolderPreviewBackgroundColor(((Folder) this$1.owner).getContext(), (Integer) newValue);
                    if (!Folder.IS_S10_FOLDER && !Folder.IS_IOS_FOLDER) {
                        // Pick the label color that contrasts best with the opaque background.
                        int fullAlpha = ColorUtils.setAlphaComponent((Integer) newValue, 255);
                        // setAlphaComponent kept the RGB and made the color opaque, which
                        // calculateContrast requires of its background argument.
                        float contrastWhite = (float) ColorUtils.calculateContrast(Color.WHITE, fullAlpha);
                        float contrastBlack = (float) ColorUtils.calculateContrast(Color.BLACK, fullAlpha);
                        // The higher contrast ratio wins, and a tie goes to black.
                        SettingData.setFolderIconLabelColor(((Folder) this$1.owner).getContext(), ((contrastWhite > contrastBlack) ? 0xffffffff : 0xff000000));
                    }
                }
                return true;
            }
            case 1:
                ABCDrawerPrefActivity abcDrawerPrefActivity = (ABCDrawerPrefActivity)owner;
                // newValue is the chosen style name; a name matching none of the checks below
                // falls through to the custom picker.
                CharSequence style = (CharSequence) newValue;
                // Stays white only on the custom branch, which sets no preview color of its own.
                int defaultColor = Color.WHITE;
                if (TextUtils.equals("Default", style)) {
                    defaultColor = 0x60000000;
                } else {
                    if (TextUtils.equals("Light", style)) {
                        // Light and Dark both reset the drawer color picker to the same fixed
                        // value before choosing their preview color.
                        ABCDrawerPrefActivity.getColorPickerPreference(abcDrawerPrefActivity).setColorValue(-16777216);
                        defaultColor = 0xfff2f2f2;
                    } else if (TextUtils.equals("Dark", style)) {
                        ABCDrawerPrefActivity.getColorPickerPreference(abcDrawerPrefActivity).setColorValue(-16777216);
                        defaultColor = 0x60000000;
                    } else if (TextUtils.equals("Transparent", style)) {
                        // The alpha byte is zero, so this preview color is fully transparent.
                        defaultColor = 0xffffff;
                    } else if (TextUtils.equals("Blur wallpaper", style)) {
                        defaultColor = Color.BLACK;
                    } else {
                        // Opens a picker seeded with the saved custom drawer color; its changes go
                        // to ABCDrawerPrefActivity$7 in mode 1.
                        ColorPickerPreference pickerPreference = new ColorPickerPreference(abcDrawerPrefActivity);
                        pickerPreference.setKey("pref_drawer_bg_color");
                        pickerPreference.alphaSliderEnabled = true;
                        pickerPreference.hexValueEnabled = true;
                        pickerPreference.setColorValue(SettingData.getDrawerCustomBgColor(abcDrawerPrefActivity));
                        pickerPreference.showPickerDialog();
                        pickerPreference.setOnPreferenceChangeListener(new ABCDrawerPrefActivity$7(this, 1));
                    }
                }
                // The drawer preview may be absent, and then no preview color is applied.
                if (ABCDrawerPrefActivity.getDrawerPreview(abcDrawerPrefActivity) != null) {
                    ABCDrawerPrefActivity.getDrawerPreview(abcDrawerPrefActivity).setmPreviewColor(defaultColor);
                }
                return true;

            default:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                // The list value arrives as a String; a non-numeric value throws
                // NumberFormatException.
                int newAppsSort = Integer.parseInt((String) newValue);
                AppsCustomizeTabHost$3 this$1 = (AppsCustomizeTabHost$3) owner;
                // Picking sort 3 while it is already the saved sort sends the customSort
                // broadcast, limited to this package by setPackage; any other choice sends
                // nothing.
                if (SettingData.getAppsSort(this$1.this$0.getContext()) == newAppsSort && newAppsSort == 3) {
                    final Intent intent = new Intent(this$1.this$0.getContext().getPackageName()+".customSort");
                    intent.setPackage("com.welrovan.os14.launcher");
                    this$1.this$0.getContext().sendBroadcast(intent);
                }
                SettingData.setAppsSort(this$1.this$0.getContext(), newAppsSort);
                // Color sort is enabled only for sort 5 with the N Style drawer and neither of the
                // two plugin launcher models; every other combination disables it.
                if (newAppsSort == 5 && !SettingData.getLauncherModel(this$1.this$0.getContext()).equals("com.welrovan.os14.launcher.s10.plugin") && !SettingData.getLauncherModel(this$1.this$0.getContext()).equals("com.welrovan.os14.launcher.os.plugin") && "N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getHostContext(this$1.this$0)))) {
                    AppsCustomizeTabHost.setColorSortEnabled(this$1.this$0, true);
                } else {
                    AppsCustomizeTabHost.setColorSortEnabled(this$1.this$0, false);
                }
                if (this$1.this$0.mColorSortView != null) {
                    // The filter is cleared for both icons, but only the non-5 icon gets the theme
                    // color back.
                    this$1.this$0.mColorSortView.clearColorFilter();
                    if (newAppsSort == 5) {
                        this$1.this$0.mColorSortView.setImageResource(R.drawable.grid);
                    } else {
                        this$1.this$0.mColorSortView.setImageResource(R.drawable.ic_sort);
                        Themes.updateViewThemeColor(AppsCustomizeTabHost.getHostContext(this$1.this$0), this$1.this$0.mColorSortView);
                    }
                }
                if (this$1.this$0.mNavBar != null && AppsCustomizeTabHost.getInsertView(this$1.this$0) != null) {
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this$1.this$0.mNavBar.getLayoutParams();
                    DisplayMetrics dm = this$1.this$0.getContext().getResources().getDisplayMetrics();
                    float inset = 0;
                    // A 50 dp bottom inset applies only to sort 5 with the N Style drawer;
                    // otherwise the inset is 0 and only the nav bar height counts.
                    if (newAppsSort == 5 && SettingData.getDrawerOrientation(this$1.this$0.getContext()).equals("N Style")) {
                        inset = 50;
                    }
                    int bottomInset = DynamicGrid.pxFromDp(inset, dm);
                    AppsCustomizeTabHost.getInsertView(this$1.this$0).setInsert(bottomInset + params2.height);
                }
                return true;
        }
    }
}
