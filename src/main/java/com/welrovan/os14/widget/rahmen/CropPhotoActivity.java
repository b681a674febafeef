package com.welrovan.os14.widget.rahmen;

import androidx.appcompat.app.AppCompatActivity;

import com.android.customization.model.color.ColorEntry;
import com.welrovan.os14.widget.rahmen.util.MySurfaceView;

import app.store.FeedCacheStore;

/** Crops a photo into the chosen frame (frameResId, with its mask) of a photo-frame widget. */
public class CropPhotoActivity extends AppCompatActivity {
    public MySurfaceView surfaceView;
    public int frameResId;
    public int maskResId;
    public ColorEntry photoFrame;
    public FeedCacheStore frameStore;
}
