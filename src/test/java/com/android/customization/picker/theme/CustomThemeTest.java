package com.android.customization.picker.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.TestProcess;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The custom theme wizard, opened from the customization picker. */
@RunWith(RobolectricTestRunner.class)
public class CustomThemeTest {
    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    /** Custom style: font, icons, colour, shape, name; Apply saves the picked overlays over the current ones. */
    @Test
    public void wizardStepsApplyTheChosenOverlays() throws Exception {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        Settings.Secure.putString(picker.getContentResolver(), "theme_customization_overlay_packages",
                "{\"android.theme.customization.accent_color\":\"com.example.accent\",\"android.theme.customization.clock\":\"c\"}");
        picker.findViewById(R.id.custom_theme_entry).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        CustomThemeActivity wizard = Robolectric.buildActivity(CustomThemeActivity.class, intent).setup().get();
        int[] titles = {R.string.font_component_title, R.string.icon_component_title, R.string.color_component_title, R.string.shape_component_title};
        for (int title : titles) {
            shadowOf(Looper.getMainLooper()).idle();
            ColorStepFragment step = (ColorStepFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.custom_theme_step_container);
            assertEquals(wizard.getString(title), ((TextView) step.getView().findViewById(R.id.component_options_title)).getText().toString());
            step.recyclerView.getChildAt(0).performClick();
            wizard.findViewById(R.id.custom_theme_next).performClick();
        }
        ((FireWormParticle) wizard.getSupportFragmentManager().findFragmentById(R.id.custom_theme_step_container)).input.setText("Mine");
        wizard.findViewById(R.id.custom_theme_next).performClick();
        assertTrue(wizard.isFinishing());
        JSONObject saved = new JSONObject(Settings.Secure.getString(picker.getContentResolver(), "theme_customization_overlay_packages"));
        assertTrue(saved.isNull("android.theme.customization.accent_color"));
        assertTrue(saved.has("android.theme.customization.font") && saved.has("android.theme.customization.adaptive_icon_shape"));
        assertEquals("c", saved.getString("android.theme.customization.clock"));
    }
}
