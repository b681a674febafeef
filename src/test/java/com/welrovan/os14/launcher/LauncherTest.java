package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home screen: start, icons, taps, package changes and the long-press hint. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager pm = shadowOf(app.getPackageManager());

    private ComponentName install(String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
        return cn;
    }

    /** Each test has its own Application, as a new process would; the process-wide model starts again with it. */
    @Before
    public void newProcess() throws Exception {
        TestProcess.reset();
    }

    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    private Launcher start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        idle();
        return launcher;
    }

    private static void collect(View view, List<BubbleTextView> out) {
        if (view instanceof BubbleTextView) {
            out.add((BubbleTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static BubbleTextView icon(Launcher launcher, String label) {
        List<BubbleTextView> icons = new ArrayList<>();
        collect(launcher.getDragLayer(), icons);
        for (BubbleTextView icon : icons) {
            if (label.contentEquals(icon.getText())) {
                return icon;
            }
        }
        return null;
    }

    @Test
    public void opensAsHomeAndShowsTheInstalledAppsAsLabelledIcons() {
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        Launcher launcher = start();
        assertNotNull(icon(launcher, "Mail"));
        assertNotNull(icon(launcher, "Maps"));
    }

    @Test
    public void tappingAnIconStartsTheAppAndAFailedStartShowsAToast() {
        ComponentName mail = install("com.example.mail", "Mail");
        Launcher launcher = start();
        icon(launcher, "Mail").performClick();
        idle();
        assertEquals(mail, shadowOf(launcher).getNextStartedActivity().getComponent());

        shadowOf(app).checkActivities(true);
        pm.removeActivity(mail);
        icon(launcher, "Mail").performClick();
        idle();
        assertEquals(app.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInstalledAppAppearsAndARemovedOneGoes() {
        install("com.example.mail", "Mail");
        Launcher launcher = start();
        install("com.example.notes", "Notes");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        idle();
        assertNotNull(icon(launcher, "Notes"));

        pm.removePackage("com.example.notes");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        idle();
        assertEquals(null, icon(launcher, "Notes"));
        assertNotNull(icon(launcher, "Mail"));
    }

    @Test
    public void longPressOnTheHomeScreenOffersEditingAndItsButtonsWork() {
        Launcher launcher = start();
        launcher.mWorkspace.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(launcher.mWorkspace.isInOverviewMode());

        launcher.mWorkspace.performLongClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(launcher.mWorkspace.isInOverviewMode());
    }

    @Test
    public void aRefusedCalendarPermissionOffersTheAppSettings() {
        Launcher launcher = start();
        launcher.onRequestPermissionsResult(3002, new String[]{android.Manifest.permission.READ_CALENDAR},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void recentAppsForSearchAskForUsageAccessFirst() {
        Launcher launcher = start();
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                        app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        launcher.setRecentAppsToSearchPage();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void theSavedLocaleIsReadAtStartAndAChangedOneIsSavedAgain() throws Exception {
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(app.openFileOutput("launcher.preferences", 0))) {
            out.writeUTF("xx_YY");
            out.writeInt(1);
            out.writeInt(2);
        }
        start();
        try (java.io.DataInputStream in = new java.io.DataInputStream(app.openFileInput("launcher.preferences"))) {
            assertEquals(app.getResources().getConfiguration().locale.toString(), in.readUTF());
        }
    }
}
