package com.welrovan.theme.store;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.cropper.CropImageView;
import com.welrovan.os14.launcher.R;

import java.io.InputStream;

import app.actions.DispatchClickListener;
import app.ui.ClickHandler;

/** Crops a picked image to the wallpaper size; applyDirectly sets it without asking. */
public class WallpaperCropperActivity extends AppCompatActivity {
    public boolean applyDirectly;
    public CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_cropper);
        applyDirectly = getIntent().getBooleanExtra("apply_directly", false);
        cropImageView = findViewById(R.id.crop_image_view);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            cropImageView.setBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            finish();
            return;
        }
        findViewById(R.id.cropper_apply).setOnClickListener(new ClickHandler(this, 9));
        findViewById(R.id.cropper_cancel).setOnClickListener(new DispatchClickListener(this, 15));
    }
}
