package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.actions.DispatchClickListener;
import app.select.AppItem;

/**
 * Chooses apps for the slot at "extra_click_position": ticking an app adds its component to
 * selectedApps (given in "intent_key_apps"); done returns both to the caller.
 */
public class ChoseAppsActivity extends Activity {
    public ArrayList<ComponentName> selectedApps;
    public int clickPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_apps_activity);
        clickPosition = getIntent().getIntExtra("extra_click_position", -1);
        selectedApps = getIntent().getParcelableArrayListExtra("intent_key_apps");
        if (selectedApps == null) {
            selectedApps = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.select_apps_title)).setText(getIntent().getStringExtra("title"));
        ArrayList apps = SelectAppsActivity.loadApps(this);
        ListView list = findViewById(R.id.select_apps_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, apps));
        for (int i = 0; i < apps.size(); i++) {
            list.setItemChecked(i, selectedApps.contains(((AppItem) apps.get(i)).componentName));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            ComponentName component = ((AppItem) apps.get(position)).componentName;
            selectedApps.remove(component);
            if (list.isItemChecked(position)) {
                selectedApps.add(component);
            }
        });
        findViewById(R.id.select_apps_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.select_apps_done).setOnClickListener(new DispatchClickListener(this, 0));
    }
}
