package device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Device helpers (selection limits, volume, app details, small text files, sampled bitmaps) and, as
 * an instance, the base of the reward-ad listeners AdHelper calls back.
 */
public class DeviceSettingsUtil {
    /** Paid-item badges are hidden while set. */
    public static boolean enabled;

    public DeviceSettingsUtil() {
    }

    public void onAdShow() {
    }

    public void onAdReward() {
    }

    /** How many options a picker section lets the user select; 1 means single choice. */
    private static int limit(Context context, String key) {
        return context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).getInt(key, 1);
    }

    public static int getCount(Context context) {
        return limit(context, "max_color_count");
    }

    public static int getTotalCount(Context context) {
        return limit(context, "max_color_count");
    }

    public static int getPresetCount(Context context) {
        return limit(context, "max_color_count");
    }

    public static int getMaxSelectionCount(Context context) {
        return limit(context, "max_color_count");
    }

    public static int getDecorLimit(Context context) {
        return limit(context, "max_decor_count");
    }

    public static int getMaxSelectCount(Context context) {
        return limit(context, "max_icon_back_count");
    }

    /** A stream's volume on a 0..255 scale. */
    public static int getVolumeLevel(Context context, int stream) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(stream);
        return max <= 0 ? 0 : audio.getStreamVolume(stream) * 255 / max;
    }

    public static int getSeekBarProgress(Context context) {
        return getVolumeLevel(context, AudioManager.STREAM_MUSIC);
    }

    public static void openAppDetails(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebsite(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /** Purchase could not start: billing is unavailable. */
    public static AlertDialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setMessage("Purchase is unavailable right now.")
                .setPositiveButton(android.R.string.ok, null).create();
    }

    public static AlertDialog createNoPlayStoreDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setMessage("Google Play Store is not installed on this device.")
                .setPositiveButton(android.R.string.ok, null).create();
    }

    /** Ads keep nothing for an activity, so there is nothing to free. */
    public static void release(Activity activity) {
    }

    public static File findFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        return file.exists() ? file : null;
    }

    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveToFile(Context context, String content, String name) {
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap decodeBitmapFromFile(int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmapFromUri(Context context, Uri uri, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
