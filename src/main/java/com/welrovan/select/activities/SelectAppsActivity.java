package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.actions.DispatchClickListener;
import app.clicks.DispatchCallbacks;
import app.select.AppItem;

/**
 * Lists the launchable apps with a tick each; the title ("title" extra) counts the ticked ones.
 * Done returns their components as "intent_key_apps" (those given in that extra start ticked);
 * cancel returns nothing.
 */
public class SelectAppsActivity extends Activity {
    public static ArrayList appItems;

    public String title;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_apps_activity);
        title = getIntent().getStringExtra("title");
        titleView = findViewById(R.id.select_apps_title);
        titleView.setText(title);
        ArrayList<ComponentName> given = getIntent().getParcelableArrayListExtra("intent_key_apps");
        appItems = loadApps(this);
        ListView list = findViewById(R.id.select_apps_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, appItems));
        for (int i = 0; i < appItems.size(); i++) {
            AppItem item = (AppItem) appItems.get(i);
            item.selected = given != null && given.contains(item.componentName);
            list.setItemChecked(i, item.selected);
        }
        DispatchCallbacks counter = new DispatchCallbacks(this, 0);
        counter.updateSelectionCount();
        list.setOnItemClickListener((parent, view, position, id) -> {
            ((AppItem) appItems.get(position)).selected = list.isItemChecked(position);
            counter.updateSelectionCount();
        });
        findViewById(R.id.select_apps_cancel).setOnClickListener(new DispatchClickListener(this, 1));
        findViewById(R.id.select_apps_done).setOnClickListener(v -> {
            ArrayList<ComponentName> chosen = new ArrayList<>();
            for (Object o : appItems) {
                if (((AppItem) o).selected) {
                    chosen.add(((AppItem) o).componentName);
                }
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intent_key_apps", chosen));
            finish();
        });
    }

    /** The launchable apps, sorted by label. */
    public static ArrayList loadApps(Activity activity) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(main, 0);
        ArrayList<AppItem> items = new ArrayList<>();
        for (ResolveInfo info : infos) {
            items.add(new AppItem(String.valueOf(info.loadLabel(activity.getPackageManager())),
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
        Collections.sort(items, (a, b) -> a.label.compareToIgnoreCase(b.label));
        return items;
    }
}
