package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Picks apps (the apps to hide); the checked packages come back as a JSON array in EXTRA_JSON. */
public class ABCChoseAppsActivity extends Activity {
    public static final String EXTRA_JSON = "extra_json";
    ListView mList;
    final List<String> mPackages = new ArrayList<>();

    public static void startActivityForJsonResult(Activity activity, String json, String title, int requestCode) {
        Intent intent = new Intent(activity, ABCChoseAppsActivity.class);
        intent.putExtra(EXTRA_JSON, json);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        List<String> checked = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getIntent().getStringExtra(EXTRA_JSON));
            for (int i = 0; i < array.length(); i++) {
                checked.add(array.getString(i));
            }
        } catch (JSONException | NullPointerException e) {
            // nothing chosen yet
        }
        mList = ABCChoseNotificationAppActivity.showApps(this, mPackages, checked, this::done);
    }

    void done() {
        JSONArray array = new JSONArray(ABCChoseNotificationAppActivity.checkedApps(mList, mPackages));
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_JSON, array.toString()));
        finish();
    }
}
