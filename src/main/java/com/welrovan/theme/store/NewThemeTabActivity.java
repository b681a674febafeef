package com.welrovan.theme.store;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Lists the newest themes; the user filters them by tags. */
public class NewThemeTabActivity extends AppCompatActivity {
    public final ArrayList allThemes = new ArrayList();
    public final ArrayList filteredThemes = new ArrayList();
    public final ArrayList<String> selectedTags = new ArrayList<>();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
}
