package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void assertDefaults() {
        assertEquals(0, SettingData.getAppsSort(context));
        assertEquals("Vertical", SettingData.getDrawerOrientation(context));
        assertEquals("launcher_model_ios", SettingData.getLauncherModel(context));
        assertEquals(17, SettingData.getGuestureSwipeUp(context));
        assertEquals(6, SettingData.getDesktopGridRow(context));
        assertEquals(4, SettingData.getDesktopGridColumn(context));
        assertTrue(SettingData.getSwipeUpOpenAppLibraryOrDrawer(context));
        assertFalse(SettingData.getNightModeEnable(context));
        assertTrue(SettingData.getFolderSortSet(context).isEmpty());
    }

    @Test
    public void valuesSetAreReadBackAndDefaultsHoldUntilSet() {
        assertDefaults();
        SettingData.setAppsSort(context, 5);
        SettingData.setDrawerOrientation(context, "N Style");
        SettingData.switchLauncherModel(context, "launcher_model_s10");
        SettingData.setGuestureAction(context, "pref_guesture_swipe_up", "4");
        SettingData.setSwipeUpOpenAppLibraryOrDrawer(context, false);
        SettingData.setFolderSortSet(context, Collections.singleton("12"));
        SettingData.setFolderBackgroundColor(context, 0xff112233);

        assertEquals(5, SettingData.getAppsSort(context));
        assertEquals("N Style", SettingData.getDrawerOrientation(context));
        assertEquals("launcher_model_s10", SettingData.getLauncherModel(context));
        assertEquals(4, SettingData.getGuestureSwipeUp(context));
        assertFalse(SettingData.getSwipeUpOpenAppLibraryOrDrawer(context));
        assertEquals(Collections.singleton("12"), SettingData.getFolderSortSet(context));
        assertEquals(0xff112233, SettingData.getFolderBackgroundColor(context));

        SettingData.restorePrefValue(context);
        assertDefaults();
    }
}
