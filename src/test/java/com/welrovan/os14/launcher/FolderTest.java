package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A folder on the home screen: tap to open it, its menu's sort, and the Prime lock on its colour. */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        java.lang.reflect.Field instance = LauncherAppState.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void install(String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    private static void collect(View view, Class<?> type, ArrayList<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Starts the launcher with the apps Zeta and Alpha in a folder "Work" on the home screen. */
    private FolderIcon startWithFolder(Launcher[] out) {
        install("com.example.zeta", "Zeta");
        install("com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle();
        ArrayList<View> icons = new ArrayList<>();
        collect(launcher.getDragLayer(), BubbleTextView.class, icons);
        FolderInfo folder = new FolderInfo();
        folder.id = 500;
        folder.title = "Work";
        folder.container = -100;
        folder.screenId = ((ItemInfo) icons.get(0).getTag()).screenId;
        folder.cellX = 3;
        folder.cellY = 3;
        for (String title : new String[] {"Zeta", "Alpha"}) {
            for (View v : icons) {
                ShortcutInfo item = (ShortcutInfo) v.getTag();
                if (title.contentEquals(item.title)) {
                    item.rank = folder.contents.size();
                    folder.add(item);
                }
            }
        }
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(folder);
        launcher.bindItems(items, 0, 1, false);
        ArrayList<View> folderIcons = new ArrayList<>();
        collect(launcher.getDragLayer(), FolderIcon.class, folderIcons);
        out[0] = launcher;
        return (FolderIcon) folderIcons.get(0);
    }

    @Test
    public void tappingAFolderOpensItsItemsAndItsMenuSortsThemByName() {
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        icon.performClick();
        Folder folder = icon.mFolder;
        assertSame(launcher[0].getDragLayer(), folder.getParent());
        assertEquals(View.VISIBLE, folder.getVisibility());
        assertEquals(2, folder.getItemsInReadingOrder().size());

        new Folder$5(folder).onDropDownItemClick(new SimpleDropDownAdapter$DropDownItem(1, "Sort"));
        assertEquals("Alpha", folder.mInfo.contents.get(0).title.toString());
        assertEquals("Zeta", folder.mInfo.contents.get(1).title.toString());
        assertTrue(SettingData.getFolderSortSet(app).contains("500"));
    }

    @Test
    public void aPickedFolderColourIsSavedForFolderAndPreviewAndThePickerIsBehindPrime() {
        Launcher[] launcher = new Launcher[1];
        FolderIcon icon = startWithFolder(launcher);
        Folder$5 menu = new Folder$5(icon.mFolder);
        new Folder$5$1(menu, 0).onPreferenceChange(null, 0xff101010);
        assertEquals(0xff101010, SettingData.getFolderBackgroundColor(app));
        assertEquals(0xff101010, android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getInt("pref_folder_preview_background_color", 0));

        menu.onDropDownItemClick(new SimpleDropDownAdapter$DropDownItem(2, "Colour"));
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(),
                shadowOf(launcher[0]).getNextStartedActivity().getComponent().getClassName());
    }
}
