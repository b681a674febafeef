package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.customization.picker.theme.ActionClickListener;
import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.json.JSONArray;
import org.json.JSONException;

/** Lists the apps hidden from the launcher; a tap opens one, "Choose apps" changes them, the confirm button closes the list. */
public class HideAppsShowActivity extends Activity {
    static final int REQUEST_CHOOSE_APPS = 33;
    public Button mChooseApps;

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HideAppsShowActivity.class), requestCode);
    }

    public static void onConfirmClick(HideAppsShowActivity activity) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        PackageManager pm = getPackageManager();
        for (String entry : hiddenApps()) {
            ComponentName component = ComponentName.unflattenFromString(entry);
            String packageName = component != null ? component.getPackageName() : entry;
            Intent launch = pm.getLaunchIntentForPackage(packageName);
            if (launch == null) {
                continue;
            }
            TextView row = new TextView(this);
            try {
                row.setText(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            row.setOnClickListener(v -> startActivity(launch));
            list.addView(row);
        }
        mChooseApps = new Button(this);
        mChooseApps.setText(R.string.hide_apps_choose);
        mChooseApps.setOnClickListener(v -> ABCChoseAppsActivity.startActivityForJsonResult(this,
                SettingData.getHideAppsJson(this), getString(R.string.hide_apps_title), REQUEST_CHOOSE_APPS));
        list.addView(mChooseApps);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new ActionClickListener(this, 1));
        list.addView(confirm);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_APPS && resultCode == RESULT_OK && data != null) {
            SettingData.setHideAppsJson(this, data.getStringExtra(ABCChoseAppsActivity.EXTRA_JSON));
            recreate();
        }
    }

    private String[] hiddenApps() {
        try {
            JSONArray array = new JSONArray(SettingData.getHideAppsJson(this));
            String[] apps = new String[array.length()];
            for (int i = 0; i < apps.length; i++) {
                apps[i] = array.getString(i);
            }
            return apps;
        } catch (JSONException e) {
            return new String[0];
        }
    }
}
