/*
 * Draws a labelled on/off row for the eye-protection screen and turns taps on it into actions on
 * the hosting EyeProtectionActivity. The constructor reads two styled attributes, inflates
 * R.layout.view_switch and shows either the image icon or the toggle layout. The activity drives
 * the row through updateIcon and setActive, and setActive also decides whether taps are honoured.
 * onClick flips checked and then branches on targetId. The two protection rows either run a
 * permission step or apply the new state, and the two schedule rows open a 24-hour
 * TimePickerDialog. host and targetId must be assigned from outside before taps do anything, and
 * host must be an EyeProtectionActivity.
 */
package com.welrovan.sidebar.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.e_2;
import com.welrovan.sidebar.EyeProtectionActivity;
import com.welrovan.sidebar.R;

import miui.MiuiCompat;

import callback.ProtectionHost;

import java.util.Calendar;

import listener.ScheduleEndListener;
import listener.ScheduleStartListener;

import prefs.IconStore;

import util.FeatureFlags;

public class SwitchView extends FrameLayout implements View.OnClickListener {

    /**
     * References into the inflated R.layout.view_switch, looked up once in the constructor and
     * kept for the life of the row.
     */
    public final View innerView;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final RelativeLayout toggleLayout;

    public boolean checked; // checked state, only for image view
    /**
     * Gate read by onClick. setActive keeps it equal to the value passed to setEnabled, and it
     * starts true so a new row reacts to taps.
     */
    public boolean enabledState;
    /**
     * Must be set before taps have any effect: onClick returns at once while it is null, and
     * otherwise casts it to EyeProtectionActivity.
     */
    public ProtectionHost host;
    /**
     * Compared with iv_regular_protection, iv_timing_protection, iv_schedule_start and
     * iv_schedule_end in onClick. Any other value only flips checked and, without an image icon,
     * the icon drawable.
     */
    public int targetId;
    public String labelText;
    public boolean useImageIcon = false; // hides the image view and shows the toggle layout if true

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        checked = false;
        enabledState = true;

        // Attributes are read by their index within R.styleable.SwitchView: index 0 sets
        // useImageIcon and index 1 sets labelText. Attributes absent from the XML keep the field
        // defaults, false and null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            final int THRESHOLD = 0;

            if (index == THRESHOLD) {
                useImageIcon = typedArray.getBoolean(i, false);
            } else if (index == THRESHOLD + 1) {
                labelText = typedArray.getString(i);
            } 
        }
        typedArray.recycle();

        // Inflated with attachToRoot false so the row can be set up before addView attaches it as
        // this frame's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch, this, false);
        RelativeLayout layout = view.findViewById(R.id.layout);
        // Taps are taken from the inner RelativeLayout, not from this FrameLayout, so setEnabled
        // on this view alone does not stop them; onClick checks enabledState for that.
        layout.setOnClickListener(this);

        innerView = view.findViewById(R.id.inner);
        titleView = view.findViewById(R.id.title);
        // labelText is null when the attribute is absent, which leaves the title empty.
        titleView.setText(labelText);
        iconView = view.findViewById(R.id.image_view);
        toggleLayout = view.findViewById(R.id.toggle_layout);
        subtitleView = view.findViewById(R.id.subtitle);

        if (useImageIcon) {
            iconView.setVisibility(View.GONE);
        } else {
            toggleLayout.setVisibility(View.GONE);
        }
        addView(view);
    }

    /**
     * Sets checked and the matching on or off background without running any click logic. This
     * lets the activity force a row's state, as onClick does to undo a toggle or to turn the
     * regular row on.
     */
    public final void updateIcon(boolean checked) {
        this.checked = checked;
        Drawable drawable = checked ?getResources().getDrawable(R.drawable.sidebar_speed_up_screen_switch_on_image) :
            getResources().getDrawable(R.drawable.sidebar_speed_up_screen_switch_off_image);
        iconView.setBackgroundDrawable(drawable);
    }

    /**
     * Colours the title with theme_color when active and with the warning tint otherwise. The
     * state is recorded in enabledState, which onClick checks before doing anything.
     */
    public final void setActive(boolean active) {
        int titleColorResId = active ? R.color.theme_color : R.color.alert_icon_color_tint_warning;
        int titleColor = getResources().getColor(titleColorResId);
        titleView.setTextColor(titleColor);

        setEnabled(active);
        enabledState = active;
    }

    @Override
    public final void onClick(View view) {
        // Both guards run before checked flips, so a tap with no host, or while the row is
        // inactive, leaves the state unchanged.
        if (host == null) return;
        if (!enabledState) return;
        
        checked = !checked;
        // The drawable is set only while the image view is the visible element; with useImageIcon
        // only checked changes here.
        if (!useImageIcon) {
            Drawable drawable = checked ? getResources().getDrawable(R.drawable.sidebar_speed_up_screen_switch_on_image) :
                getResources().getDrawable(R.drawable.sidebar_speed_up_screen_switch_off_image);
            iconView.setBackgroundDrawable(drawable);
        }


        ProtectionHost protectionHost = host;
        SwitchView next;
        EyeProtectionActivity activity;

        // A host that is not an EyeProtectionActivity throws ClassCastException here.
        activity = (EyeProtectionActivity) protectionHost;
        if (targetId == R.id.iv_regular_protection) {
            // The state is read back from the activity's regularSwitch, which reflects the flip
            // above when that switch is this view.
            boolean enabled = activity.regularSwitch.checked;
            activity.regularEnabled = enabled;
            // First permission branch, checked only when turning on. It needs Build.BRAND to match
            // the brand string here, MiuiCompat to report a version above 8 or isMiui, and
            // hasPermission to be false; in that case a dialog is shown instead of applying the
            // change.
            if (enabled && TextUtils.equals("Xiaomi", Build.BRAND) && 
                (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.isMiui) && !MiuiCompat.hasPermission(activity)) { 
                activity.showMiuiPermissionDialog();
            } else if (activity.regularEnabled && MiuiCompat.isMiui && !FeatureFlags.isEnabled(activity)) { 
                activity.requestPermission();
            } else {
                boolean eyeProtectionMode = enabled;
                // Applying the change: the new state goes to e_2.G and zero is stored for
                // pref_desktop_color_layer. The filter is then shown or hidden through
                // filterService or filterView, depending on useFilterService.
                e_2.G(activity, eyeProtectionMode);
                IconStore.getInstance(activity).putInt(0, IconStore.getPrefsName(activity), "pref_desktop_color_layer");
                if (enabled) {
                    if (activity.useFilterService) activity.filterService.show();
                    else activity.filterView.show();
                } else {
                    if (activity.useFilterService) activity.filterService.hide();
                    else activity.filterView.hide();
                        
                    // Turning off inside the schedule window, when e_2.p also holds, stores
                    // today's day of month under pref_eye_protection_mode_regular_tag and shows a
                    // toast. For example, on the 14th the value 14 is stored.
                    if (e_2.p(activity) && activity.isInScheduleTime()) {
                        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                        IconStore.getInstance(activity).putInt(today, IconStore.getPrefsName(activity), "pref_eye_protection_mode_regular_tag");
                        Toast.makeText(activity, "Eye protection mode will turn on at the next available time.", Toast.LENGTH_LONG).show();
                    }
                }
                // Returning here skips the revert below, which is reached only from the two
                // permission branches.
                return;
            }
        
            // After a permission prompt the row is forced back to off, so a tap that could not be
            // applied does not leave it showing on.
            next = activity.regularSwitch;
            next.updateIcon(false);
        } else if (targetId == R.id.iv_timing_protection) {
            boolean enabled = activity.timingSwitch.checked;
            if (enabled && TextUtils.equals("Xiaomi", Build.BRAND) && 
                (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.isMiui) && !MiuiCompat.hasPermission(activity)) { 
                activity.showMiuiPermissionDialog();
            } else if (enabled && MiuiCompat.isMiui && !FeatureFlags.isEnabled(activity)) { 
                activity.requestPermission();
            } else {
                boolean checked = enabled;
                (PreferenceManager.getDefaultSharedPreferences(activity)).edit().putBoolean("pref_protection_timing", checked).commit();
                if (checked) {
                    activity.startTimingProtection();
                }
                // Turning timing on during the schedule window also shows the regular row as on,
                // through updateIcon so that no click logic runs.
                if (checked && activity.isInScheduleTime()) {
                    activity.regularSwitch.updateIcon(true);
                }
                return;
            }

            next = activity.timingSwitch;
            next.updateIcon(false);
        } else if (targetId == R.id.iv_schedule_start) {
            // The schedule rows run the same two permission checks regardless of checked.
            if (TextUtils.equals("Xiaomi", Build.BRAND) &&
                    (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.isMiui) && !MiuiCompat.hasPermission(activity)) {
                activity.showMiuiPermissionDialog();
            } else if (MiuiCompat.isMiui && !FeatureFlags.isEnabled(activity)) {
                activity.requestPermission();
            } else {
                // The string is split on the colon into hour and minute; for example "22:30" gives
                // 22 and 30. A string without a colon throws ArrayIndexOutOfBoundsException, and a
                // non-numeric part throws NumberFormatException.
                String time = e_2.s(activity);
                String[] arr = time.split(":");
                int hourOfDay = Integer.valueOf(arr[0]);
                int minute = Integer.valueOf(arr[1]);
                // The picker opens at the stored time in 24-hour mode, and ScheduleStartListener
                // receives the chosen time.
                new TimePickerDialog(activity, new ScheduleStartListener(activity), hourOfDay, minute, true).show();
            }
            
        } else if (targetId == R.id.iv_schedule_end) {
            if (TextUtils.equals("Xiaomi", Build.BRAND) &&
                    (MiuiCompat.getMiuiVersion() > 8 || MiuiCompat.isMiui) && !MiuiCompat.hasPermission(activity)) {
                activity.showMiuiPermissionDialog();
            } else if (MiuiCompat.isMiui && !FeatureFlags.isEnabled(activity)) {
                activity.requestPermission();
            } else {
                // Same parsing as the start row, starting from e_2.m and handing the result to
                // ScheduleEndListener.
                String time = e_2.m(activity);
                String[] arr = time.split(":");
                int hourOfDay = Integer.valueOf(arr[0]);
                int minute = Integer.valueOf(arr[1]);
                new TimePickerDialog(activity, new ScheduleEndListener(activity), hourOfDay, minute, true).show();
            }
        }
    }
}
