package com.android.customization.picker.clock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.TestProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lock screen clock face picker, opened from the customization picker. */
@RunWith(RobolectricTestRunner.class)
public class ClockFaceTest {
    /** The system's clock provider as the device offers it: two faces. */
    public static class KeyguardClocks extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"id", "title"});
            cursor.addRow(new Object[]{"default", "Default"});
            cursor.addRow(new Object[]{"bubble", "Bubble"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    /** Picker > Clock lists the system's faces; tapping one makes it the lock screen clock. */
    @Test
    public void pickingAFaceSavesItAsTheLockScreenClock() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.keyguard.clock";
        info.packageName = "com.android.systemui";
        info.name = KeyguardClocks.class.getName();
        Robolectric.buildContentProvider(KeyguardClocks.class).create(info);
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        shadowOf(picker.getPackageManager()).addOrUpdateProvider(info);
        picker.findViewById(R.id.clock_face_entry).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        ClockFacePickerActivity clocks = Robolectric.buildActivity(ClockFacePickerActivity.class, intent).setup().get();
        ListView list = (ListView) clocks.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        list.performItemClick(null, 1, 1);
        assertEquals("{\"clock\":\"bubble\"}", Settings.Secure.getString(clocks.getContentResolver(), "lock_screen_custom_clock_face"));
    }
}
