package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Picks the apps whose notifications feed one unread count (missed calls, SMS, Gmail); the chosen
 * packages are stored under the count's key, joined by ";".
 */
public class ABCChoseNotificationAppActivity extends Activity {
    static final String EXTRA_PACKAGES = "extra_packages";
    static final String EXTRA_KEY = "extra_key";
    ListView mList;
    List<String> mPackages;

    public static void startActivity(Context context, String packages, String key) {
        Intent intent = new Intent(context, ABCChoseNotificationAppActivity.class);
        intent.putExtra(EXTRA_PACKAGES, packages);
        intent.putExtra(EXTRA_KEY, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Launchable apps' packages, sorted, shown as a checked list in the activity. */
    public static ListView showApps(Activity activity, List<String> packages, Collection<String> checked, Runnable onDone) {
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            if (!packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        java.util.Collections.sort(packages);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, packages));
        for (int i = 0; i < packages.size(); i++) {
            list.setItemChecked(i, checked.contains(packages.get(i)));
        }
        Button done = new Button(activity);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> onDone.run());
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        activity.setContentView(root);
        return list;
    }

    /** The packages checked in a list made by showApps. */
    public static List<String> checkedApps(ListView list, List<String> packages) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < packages.size(); i++) {
            if (list.isItemChecked(i)) {
                result.add(packages.get(i));
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stored = getIntent().getStringExtra(EXTRA_PACKAGES);
        mPackages = new ArrayList<>();
        mList = showApps(this, mPackages, TextUtils.isEmpty(stored) ? new ArrayList<>() : Arrays.asList(stored.split(";")), this::save);
    }

    void save() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getIntent().getStringExtra(EXTRA_KEY), TextUtils.join(";", checkedApps(mList, mPackages))).apply();
        finish();
    }
}
