package com.gallery.imageselector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

/** Picks one video with the system picker and returns it as "select_result"; nothing picked just closes. */
@SuppressWarnings("unchecked")
public class VideoSelectorActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                (ActivityResultCallback) new androidx.window.embedding.c_2(this, 3))
                .launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE).build());
    }

    public void onVideosSelected(ArrayList<Uri> videos) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", videos));
        finish();
    }
}
