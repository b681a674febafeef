package com.welrovan.os14.launcher.setting.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.dialog.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MaterialListPreferenceTest {
    @Test
    public void choosingARowInTheDialogStoresItsValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialListPreference preference = new MaterialListPreference(activity, null);
        preference.setEntries(new CharSequence[]{"Small", "Large"});
        preference.setEntryValues(new CharSequence[]{"s", "l"});
        preference.setValue("s");
        preference.setDialogTitle("Icon size");

        preference.showDialog(null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Icon size", ((TextView) dialog.findViewById(R.id.material_dialog_title)).getText().toString());
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(R.id.material_dialog_content)).getChildAt(0);
        shadowOf(list).populateItems();
        assertEquals("Large", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("l", preference.getValue());
    }

    @Test
    public void cancelLeavesTheValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialListPreference preference = new MaterialListPreference(activity, null);
        preference.setEntries(new CharSequence[]{"Small", "Large"});
        preference.setEntryValues(new CharSequence[]{"s", "l"});
        preference.setValue("s");

        preference.showDialog(null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.material_dialog_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("s", preference.getValue());
    }
}
