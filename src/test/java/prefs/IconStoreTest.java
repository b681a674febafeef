package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconStoreTest {
    @Test
    public void defaultFileIsTheAppPreferencesAndStringsFallBackToTheResource() {
        Context context = RuntimeEnvironment.getApplication();
        IconStore store = IconStore.getInstance(context);
        String name = IconStore.getPrefName(context);
        assertEquals("default", store.getString(R.string.default_icon_shape, name, "internal_icon_shape"));
        store.putString(name, "internal_icon_shape", "circle");
        store.putInt(3, "launcher_extra_pre_name", "show_prime_rate_click");
        assertEquals("circle", PreferenceManager.getDefaultSharedPreferences(context).getString("internal_icon_shape", null));
        assertEquals(3, context.getSharedPreferences("launcher_extra_pre_name", 0).getInt("show_prime_rate_click", 0));
        store.remove("launcher_extra_pre_name", "show_prime_rate_click");
        assertFalse(context.getSharedPreferences("launcher_extra_pre_name", 0).contains("show_prime_rate_click"));
    }
}
