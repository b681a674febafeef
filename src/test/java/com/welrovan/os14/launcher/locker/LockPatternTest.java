package com.welrovan.os14.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The lock pattern of the hidden apps: set from Security and privacy, then asked before the hidden apps show. */
@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {
    private static void click(PreferenceActivity activity, String key) {
        Preference row = activity.findPreference(key);
        row.getOnPreferenceClickListener().onPreferenceClick(row);
    }

    private static void draw(PatternPad pad, int... dots) {
        for (int dot : dots) {
            pad.getChildAt(dot - 1).performClick();
        }
    }

    @Test
    public void patternSetInSecurityIsAskedBeforeTheHiddenAppsShow() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        click(setting, "pref_common_security_and_privacy");
        Intent security = shadowOf(setting).getNextStartedActivity();
        ABCCommonSecurityAndPrivacyPrefActivity privacy = Robolectric.buildActivity(
                ABCCommonSecurityAndPrivacyPrefActivity.class, security).setup().get();
        ((CheckBoxPreference) privacy.findPreference("pref_common_lock_hidden_app")).setChecked(true);
        click(privacy, "pref_common_change_unlock_pattern_row");
        ChooseLockPattern choose = Robolectric.buildActivity(ChooseLockPattern.class,
                shadowOf(privacy).getNextStartedActivityForResult().intent).setup().get();
        draw(choose.mPad, 1, 2);
        choose.onPatternDone();
        draw(choose.mPad, 1, 2, 3, 5);
        choose.onPatternDone();
        draw(choose.mPad, 1, 2, 3, 5);
        choose.onPatternDone();
        assertTrue(choose.isFinishing());

        click(setting, "pref_hide_apps");
        ShadowActivity.IntentForResult unlockRequest = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(1101, unlockRequest.requestCode);
        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class, unlockRequest.intent).setup().get();
        draw(unlock.mPad, 1, 2, 3);
        unlock.onPatternDone();
        assertFalse(unlock.isFinishing());
        draw(unlock.mPad, 1, 2, 3, 5);
        unlock.onPatternDone();
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        shadowOf(setting).receiveResult(unlockRequest.intent, Activity.RESULT_OK, shadowOf(unlock).getResultIntent());
        assertEquals(HideAppsShowActivity.class.getName(),
                shadowOf(setting).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aKnownFingerUnlocksTheLockScreen() {
        ShadowFingerprintManager fingerprints = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(unlock.isFinishing());
        fingerprints.authenticationSucceeds();
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }
}
