/*
 * Handles a colour picked in a colour picker for one of two owners, chosen by type. With type 0,
 * the owner is a stroke-option click listener: the colour becomes the icon-shape section's stroke
 * colour and the stroke option is saved. With any other type, the owner is treated as the
 * wallpaper picker activity. The colour is stored in default shared preferences, painted on the
 * activity's view C when present, and broadcast to the app's own package.
 */
package app.iconshape;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;

public final class ColorPreferenceListener implements Preference.OnPreferenceChangeListener
{
    /**
     * Selects the branch in onPreferenceChange, so the owner must be of the matching class or the
     * cast throws ClassCastException.
     */
    public final int type;
    public final View.OnClickListener owner;
    
    public ColorPreferenceListener(final int type, final View.OnClickListener owner) {
        this.type = type;
        this.owner = owner;
    }
    
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        final int type = this.type;
        int intValue = 0;
        final View.OnClickListener owner = this.owner;
        switch (type) {
            default: {
                final int k = WallpaperPickerActivity.K;
                final WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity)owner;
                wallpaperPickerActivity.getClass();
                intValue = (int)o;
                PreferenceManager.getDefaultSharedPreferences(wallpaperPickerActivity.getApplicationContext()).edit().putInt("pref_desktop_kk_color_wallpaper", intValue).commit();
                final View c = wallpaperPickerActivity.C;
                if (c != null) {
                    c.setBackgroundColor(intValue);
                }
                final Intent intent = new Intent("action_update_color_wallpaper");
                intent.putExtra("action_update_color_wallpaper_intent_key", intValue);
                // Setting the package limits the broadcast to receivers inside the same app.
                intent.setPackage(wallpaperPickerActivity.getPackageName());
                wallpaperPickerActivity.sendBroadcast(intent);
                return true;
            }
            case 0: {
                final StrokeOptionAdapter adapter = ((StrokeOptionClickListener)owner).adapter;
                adapter.model.strokeOption.strokeColor = (int)o;
                IconShapeSection.saveStrokeOption(adapter.model);
                return false;
            }
        }
    }
}
