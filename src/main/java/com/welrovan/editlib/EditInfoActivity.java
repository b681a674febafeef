package com.welrovan.editlib;

import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/** Editing of an app's icon and name; its files live under the shared storage folder. */
public class EditInfoActivity extends AppCompatActivity {
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getImageDir() {
        File dir = new File(getStoragePath(), ".changeicon");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Where the crop of the picked image is written. */
    public String cropOutputPath;
    /** The picked image being cropped. */
    public android.net.Uri sourceUri;

    /** The square crop (request 16) is the new picture: it goes back to the screen that asked for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
