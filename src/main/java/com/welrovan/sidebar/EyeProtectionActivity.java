package com.welrovan.sidebar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.setting.sub.DialogButtonClickListener;
import com.welrovan.sidebar.view.SwitchView;

import java.util.Calendar;

import callback.ProtectionHost;
import miui.MiuiCompat;

/** Eye protection: a warm filter over the screen, on now or during a daily schedule; the switch rows handle the clicks. */
public class EyeProtectionActivity extends Activity implements ProtectionHost {
    /** 1 while this screen is in front. */
    public static int sState;

    public SwitchView regularSwitch;
    public SwitchView timingSwitch;
    public boolean regularEnabled;
    public boolean useFilterService;
    public EyeFilter filterService;
    public EyeFilter filterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye_protection_activity);
        regularSwitch = bind(R.id.iv_regular_protection);
        timingSwitch = bind(R.id.iv_timing_protection);
        bind(R.id.iv_schedule_start);
        bind(R.id.iv_schedule_end);
        regularEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_eye_protection_mode_regular", false);
        regularSwitch.updateIcon(regularEnabled);
        timingSwitch.updateIcon(e_2.p(this));
        useFilterService = MiuiCompat.hasPermission(this);
        filterService = new EyeFilter(this, true);
        filterView = new EyeFilter(this, false);
    }

    private SwitchView bind(int id) {
        SwitchView view = findViewById(id);
        view.host = this;
        view.targetId = id;
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        sState = 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        sState = 0;
    }

    /** Whether now lies between the schedule's start and end; a schedule may run past midnight. */
    public boolean isInScheduleTime() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = minutes(e_2.s(this));
        int end = minutes(e_2.m(this));
        return start <= end ? minute >= start && minute < end : minute >= start || minute < end;
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The filter follows the schedule: on inside it, off outside unless turned on by hand. */
    public void startTimingProtection() {
        EyeFilter filter = useFilterService ? filterService : filterView;
        if (isInScheduleTime()) {
            e_2.G(this, true);
            regularEnabled = true;
            filter.show();
        } else if (!regularSwitch.checked) {
            filter.hide();
        }
    }

    /** MIUI asks for its own overlay permission: the dialog leads to this app's overlay settings. */
    public void showMiuiPermissionDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.eye_protection_permission)
                .setPositiveButton(android.R.string.ok, new DialogButtonClickListener(1, this, new boolean[1]))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Opens the screen where this app may be allowed to change system settings. */
    public void requestPermission() {
        try {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
