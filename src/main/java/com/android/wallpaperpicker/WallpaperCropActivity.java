package com.android.wallpaperpicker;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.R;

import java.io.IOException;
import java.io.InputStream;

/** Shows an image picked by the user and sets it as the wallpaper. */
public class WallpaperCropActivity extends FragmentActivity {
    public ImageView cropView;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        cropView = findViewById(R.id.crop_view);
        progressView = findViewById(R.id.loading);
        Uri uri = getIntent().getData();
        if (uri != null) {
            loadImage(uri, null, false);
        }
    }

    public int getLayoutId() {
        return R.layout.wallpaper_crop;
    }

    /** Shows the image at uri; with apply it also becomes the wallpaper. onLoaded runs afterwards. */
    public void loadImage(Uri uri, Runnable onLoaded, boolean apply) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            cropView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException | SecurityException e) {
            Log.e("WallpaperCropActivity", "Cannot read " + uri, e);
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (apply) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                WallpaperManager.getInstance(this).setStream(in);
            } catch (IOException | SecurityException e) {
                Log.e("WallpaperCropActivity", "Cannot set wallpaper " + uri, e);
            }
        }
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
