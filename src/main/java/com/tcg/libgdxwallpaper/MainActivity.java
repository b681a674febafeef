package com.tcg.libgdxwallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;

/** Entry screen of the live wallpaper: its button sends the user to the live wallpaper chooser. */
public class MainActivity extends Activity {
    public static final int REQUEST_CODE = 2001;

    public boolean isSettingWallpaper;

    public static void launchFromPreview(Activity preview) {
        preview.startActivity(new Intent(preview, MainActivity.class));
    }

    public static void setWallpaper(MainActivity activity) {
        activity.startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button apply = new Button(this);
        apply.setText(android.R.string.ok);
        apply.setOnClickListener(new ClickDispatcher(this, 6));
        setContentView(apply);
    }

    /** True when the current live wallpaper is one of this app's own. */
    public boolean isWallpaperApplied() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        return info != null && getPackageName().equals(info.getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            isSettingWallpaper = false;
        }
    }
    /** The wallpaper shown on this screen (set by the screen that shows one); TaskRunnable 6 loads into it. */
    public WallpaperView wallpaperView;

    public static class WallpaperView extends android.widget.ImageView {
        public final Renderer renderer = new Renderer(this);

        public WallpaperView(android.content.Context context) {
            super(context);
        }
    }

    /** Loads a wallpaper image file into its view; reset clears the old one first. */
    public static class Renderer {
        private final android.widget.ImageView view;
        public String wallpaper;

        Renderer(android.widget.ImageView view) {
            this.view = view;
        }

        public void load(String wallpaper, boolean reset) {
            if (reset) {
                view.setImageDrawable(null);
            }
            this.wallpaper = wallpaper;
            view.setImageBitmap(android.graphics.BitmapFactory.decodeFile(wallpaper));
        }
    }
}
