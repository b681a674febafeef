package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.welrovan.os14.launcher.locker.ChooseLockPattern;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Security and privacy: lock the hidden apps with the unlock pattern, and change that pattern. While a
 * pattern is stored, turning the lock off or changing the pattern first asks for it.
 */
public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {
    static final int REQUEST_UNLOCK_TO_CHANGE = 1105;
    static final int REQUEST_UNLOCK_TO_UNLOCK = 1106;

    public static void startPrefActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ABCCommonSecurityAndPrivacyPrefActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference lock = new CheckBoxPreference(this);
        lock.setKey("pref_common_lock_hidden_app");
        lock.setTitle("Lock hidden apps");
        lock.setOnPreferenceChangeListener((p, value) -> {
            if (Boolean.TRUE.equals(value) || !hasPattern()) {
                return true;
            }
            UnlockPatternActivity.startUnlockActivity(this, null, null, REQUEST_UNLOCK_TO_UNLOCK);
            return false;
        });
        screen.addPreference(lock);
        Preference change = new Preference(this);
        change.setKey("pref_common_change_unlock_pattern_row");
        change.setTitle("Change unlock pattern");
        change.setOnPreferenceClickListener(p -> {
            if (hasPattern()) {
                UnlockPatternActivity.startUnlockActivity(this, null, null, REQUEST_UNLOCK_TO_CHANGE);
            } else {
                ChooseLockPattern.startChooseLockActivity(this, 1107);
            }
            return true;
        });
        screen.addPreference(change);
        setPreferenceScreen(screen);
    }

    boolean hasPattern() {
        return !SettingData.getCommonChangeUnlockPattern(this).isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_UNLOCK_TO_CHANGE) {
            ChooseLockPattern.startChooseLockActivity(this, 1107);
        } else if (requestCode == REQUEST_UNLOCK_TO_UNLOCK) {
            ((CheckBoxPreference) findPreference("pref_common_lock_hidden_app")).setChecked(false);
        }
    }
}
