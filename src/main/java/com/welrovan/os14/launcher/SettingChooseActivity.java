package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Chooses over the home screen (Launcher$26, request 616): arrange all pages A–Z (the launcher does it
 * on the result) or open the launcher's settings.
 */
public class SettingChooseActivity extends Activity {
    public static final String EXTRA_CHOICE = "choice";
    public static final int CHOICE_ARRANGE_A_Z = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.setting_choose_items)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == CHOICE_ARRANGE_A_Z) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_CHOICE, position));
            } else {
                LauncherSetting.startLauncherSetting(this);
            }
            finish();
        });
        setContentView(list);
    }
}
