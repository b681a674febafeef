package com.welrovan.editlib;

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
}
