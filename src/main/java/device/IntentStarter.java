/*
 * Static device helpers: overlay permission checks, a MIUI version read from system properties and
 * cached in a static field, status bar height and navigation bar presence taken from framework
 * resources and properties, dp to pixel conversion, and activity launches that show a toast on
 * failure.
 */
package device;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import util.FeatureFlags;

public abstract class IntentStarter {
  /**
   * Set once at class load; API 25 is Android 7.1.
   */
  public static final boolean isNougatMr1OrLater = (Build.VERSION.SDK_INT >= 25);
  
  public static int miuiVersion = -1;
  
  public static boolean canDrawOverlays(Context context) {
    // Below API 23 the check returns true without asking Settings.
    return (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context));
  }
  
  // Reads the MIUI version from the system properties and caches it; -1 when unknown.
  public static int getMiuiVersion() {
    // A parsed version is served from the cache; while the cache is still -1, each call runs
    // getprop again.
    int cached = miuiVersion;
    if (cached != -1)
      return cached; 
    String version = null;
    BufferedReader bufferedReader = null;
    try {
      Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
      bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
      String line = bufferedReader.readLine();
      bufferedReader.close();
      version = line;
    } catch (IOException ioException) {
      version = null;
    } finally {
      if (bufferedReader != null)
        try {
          bufferedReader.close();
        } catch (IOException ioException) {}  
    }
    if (version != null) {
      try {
        // The first character is dropped before parsing, so V12 gives 12; an empty or non-numeric
        // remainder leaves the cache at -1.
        miuiVersion = Integer.parseInt(version.substring(1));
      } catch (Exception exception) {} 
    } 
    return miuiVersion;
  }
  
  public static int getStatusBarHeight(Context context) {
    int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return (id > 0) ? context.getResources().getDimensionPixelSize(id) : 0;
  }
  
  public static boolean hasNavigationBar(Resources resources) {
    boolean result = true;
    boolean configValue;
    int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
    if (id > 0) {
      configValue = resources.getBoolean(id);
    } else {
      configValue = false;
    } 
    // Meizu devices report false before the property is read.
    if (TextUtils.equals("Meizu", Build.BRAND))
      return false; 
    try {
      // "qemu.hw.mainkeys" overrides the resource: "1" means no navigation bar, "0" forces one.
      Class<?> clazz = Class.forName("android.os.SystemProperties");
      String str = (String)clazz.getMethod("get", String.class).invoke(clazz, "qemu.hw.mainkeys");
      if ("1".equals(str)) {
        result = false;
      } else if (!"0".equals(str)) {
        // Any other value, including an empty one, keeps the resource value; if reflection throws,
        // the resource value is returned unchanged.
        result = configValue;
      } 
      configValue = result;
    } catch (Exception exception) {} 
    return configValue;
  }
  
  public static int dpToPx(float value, DisplayMetrics displayMetrics) {
    // Unit 1 is COMPLEX_UNIT_DIP, so 16 dp at density 2.0 gives 32 px, rounded to the nearest
    // pixel.
    return Math.round(TypedValue.applyDimension(1, value, displayMetrics));
  }
  
  public static void startActivitySafely(Context context, Intent intent) {
    if (!FeatureFlags.tryStartActivity(context, intent))
      Toast.makeText(context, "Failed to activate", 1).show(); 
  }
}
