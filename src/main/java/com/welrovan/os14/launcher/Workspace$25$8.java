/*
 * Preference change listener whose behavior is chosen by type: 0 applies a picked color to a
 * folder's expanded background and saves it, and any other value updates a list preference's
 * summary. Both branches return true, so the new value is always accepted.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.sub.IconListPreference;

import prefs.IconStore;

final class Workspace$25$8 implements Preference.OnPreferenceChangeListener {
    public final int type;
    /**
     * Held as Object because the two modes have different owners: a Workspace$25 for type 0 and a
     * LauncherSetting otherwise.
     */
    final Object this$1;
    final Object val$folderIcon;

    public Workspace$25$8(int i, Object obj, Object obj2) {
        this.type = i;
        this.this$1 = obj;
        this.val$folderIcon = obj2;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        Object obj2 = this.this$1;
        Object obj3 = this.val$folderIcon;
        switch (this.type) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                FolderIcon folderIcon = (FolderIcon) obj3;
                FolderExpandLayout expandLayout = folderIcon.getExpandLayout();
                // Without an expand layout nothing is applied or saved, but the value is still
                // accepted.
                if (expandLayout != null) {
                    expandLayout.setCustomColor(intValue);
                    Workspace$25 workspace$25 = (Workspace$25) obj2;
                    SettingData.setFolderExpandBgColor(workspace$25.workspace.mLauncher, (int) folderIcon.mFolder.mInfo.id, intValue);
                    // After the new color is saved, the cached folder background entry for this
                    // folder id is dropped from the folder_expand_pref store.
                    IconStore.getInstance(workspace$25.workspace.mLauncher).remove("folder_expand_pref", "folder_bg_" + folderIcon.mInfo.id);
                }
                return true;
            default:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                IconListPreference iconListPreference = (IconListPreference) obj3;
                LauncherSetting launcherSetting = (LauncherSetting) obj2;
                // The new value is an index string into a string array, so "2" shows the third
                // entry; a non-numeric value throws NumberFormatException.
                iconListPreference.setSummary(launcherSetting.getResources().getStringArray(2130903062)[Integer.parseInt((String) obj)]);
                return true;
        }
    }
}
