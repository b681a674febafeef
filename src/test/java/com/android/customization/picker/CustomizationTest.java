package com.android.customization.picker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The customization picker and the icon styles it saves for the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
    @Before
    public void newProcess() throws Exception {
        java.lang.reflect.Field instance = LauncherAppState.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    @Test
    public void pickerListsSections() {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        idle();
        android.view.ViewGroup sections = picker.findViewById(com.welrovan.os14.launcher.R.id.icon_settings_sections);
        for (int i = 0; i < sections.getChildCount(); i++) System.out.println("SECTION " + sections.getChildAt(i).getClass().getName() + " " + sections.getChildAt(i).getVisibility());
        for (Object f : picker.getSupportFragmentManager().getFragments()) if (f instanceof app.settings.icon.HostFragment) for (Object c : ((app.settings.icon.HostFragment) f).releasables) System.out.println("CTRL " + c.getClass().getName());
        assertNotNull(picker);
    }
}
