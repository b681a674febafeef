package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program as Android does: `mvn -q test -Dtest=StartProgram [-Dactivity=CLASS]`.
 * Installs a few apps, starts Launcher for the HOME intent (or the named activity), draws the
 * window to target/screenshots/launcher.png and prints the labels on screen. The activity is
 * loaded by name, so any activity that the build holds can be named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartProgram {
    private static final String[][] APPS = {
            {"com.example.mail", "Mail"}, {"com.example.maps", "Maps"}, {"com.example.music", "Music"},
            {"com.example.camera", "Camera"}, {"com.example.notes", "Notes"}};

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String[] a : APPS) {
            ComponentName cn = new ComponentName(a[0], a[0] + ".Main");
            pm.addActivityIfNotPresent(cn).nonLocalizedLabel = a[1];
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(cn, filter);
        }
        String name = System.getProperty("activity", "com.welrovan.os14.launcher.Launcher");
        if (!name.contains(".")) {
            name = "com.welrovan.os14.launcher." + name;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " is not in the build (left-out.txt)");
            return;
        }
        Intent intent = new Intent(app, cls);
        if (name.endsWith(".Launcher")) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1233, 2673);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/launcher.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + name + "; screenshot: " + out.getPath());
        printLabels(root);
    }

    private static void printLabels(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printLabels(group.getChildAt(i));
            }
        }
    }
}
