package listener;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.EyeProtectionActivity;

/** Stores the picked end of the eye protection schedule, "H:mm", and applies the schedule again. */
public final class ScheduleEndListener implements TimePickerDialog.OnTimeSetListener {
    private final EyeProtectionActivity activity;

    public ScheduleEndListener(EyeProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_protection_end_time", hourOfDay + ":" + (minute < 10 ? "0" : "") + minute).apply();
        if (activity.timingSwitch.checked) {
            activity.startTimingProtection();
        }
    }
}
