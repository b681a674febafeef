package com.android.customization.model.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowerBehaviorTest {
    @Test
    public void optionsHoldPresetsThenWallpaperColours() throws Exception {
        FlowerBehavior manager = FlowerBehavior.getInstance(RuntimeEnvironment.getApplication());
        List<List> got = new ArrayList<>();
        manager.fetchOptions(new ColorOptionsListener() {
            public void onOptionsLoaded(List options) { got.add(options); }
            public void onError(Throwable error) { }
        }, new WallpaperColorWrap(0xFF112233, 0, 0xFF445566, 0, null));
        FlowerBehavior.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        List options = got.get(0);
        assertEquals(FlowerBehavior.PRESET_COLORS.length + 1, options.size());
        assertTrue(options.get(0) instanceof ColorPresetOption);
        ColorOption last = (ColorOption) options.get(options.size() - 1);
        assertTrue(last instanceof ColorGroupOption);
        assertEquals("445566", last.packages.get(FlowerBehavior.SYSTEM_PALETTE));
    }

    @Test
    public void settingsKeepEachEntrysSourceAndBadJsonGivesNone() {
        FlowerBehavior manager = new FlowerBehavior(RuntimeEnvironment.getApplication(), null);
        manager.parseSettings("[{\"android.theme.customization.color_source\":\"preset\"},{}]");
        assertEquals("preset", ((ColorSetting) manager.settings.get(0)).source);
        assertEquals("home_wallpaper", ((ColorSetting) manager.settings.get(1)).source);
        manager.parseSettings("not json");
        assertEquals(0, manager.settings.size());
    }
}
