/*
 * Shows a settings row from the library_state layout: a checkbox bound to SettingData's
 * swipe-up-open flag and two radio buttons bound to the stored swipe-up gesture value.
 * onCreateView inflates the layout and caches its widgets in fields. onBindView must run after it,
 * because it loads current values from SettingData into those widgets and attaches listeners that
 * write user changes back.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

public class LibraryStatePreference extends Preference {
    private CheckBox mCheckBox;
    private TextView textView;
    View viewGroup;
    RadioButton mLeftButton;
    RadioButton mRightButton;
    private final Context mContext;

    public LibraryStatePreference(Context context) {
        this(context, null);
    }

    public LibraryStatePreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LibraryStatePreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        // The view built by the superclass is discarded, and the inflated library_state layout
        // becomes the row.
        this.viewGroup = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.library_state, null);
        this.mLeftButton = (RadioButton) viewGroup.findViewById(R.id.left_button);
        this.mRightButton = (RadioButton) viewGroup.findViewById(R.id.right_button);
        // The checkbox and title are looked up by framework ids. The layout must declare
        // android.R.id.checkbox, because onBindView uses it without a null check.
        this.mCheckBox = (CheckBox) viewGroup.findViewById(android.R.id.checkbox);

        this.textView = (TextView) viewGroup.findViewById(android.R.id.title);
        if (this.textView != null) {
            CharSequence title = getTitle();
            // An empty or null title hides the TextView so that no blank line takes space.
            if (TextUtils.isEmpty(title)) {
                this.textView.setVisibility(View.GONE);
            } else {
                this.textView.setVisibility(View.VISIBLE);
                this.textView.setText(title);
            }
        }

        return viewGroup;
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        // Listeners are cleared before the setChecked calls below, because setChecked fires
        // OnCheckedChangeListener. A listener left over from an earlier bind would otherwise write
        // the values just read straight back, or reset the gesture when the box loads unchecked.
        this.mCheckBox.setOnCheckedChangeListener(null);
        this.mLeftButton.setOnCheckedChangeListener(null);
        this.mRightButton.setOnCheckedChangeListener(null);

        boolean swipeUpOpenAppLibraryOrDrawer = SettingData.getSwipeUpOpenAppLibraryOrDrawer(getContext());
        this.mCheckBox.setChecked(swipeUpOpenAppLibraryOrDrawer);

        Context mContext = this.mContext;
        int guestureSwipeUp = SettingData.getGuestureSwipeUp(mContext);
        // A stored value of 17 checks the left button and 4 checks the right one; any other value
        // leaves both buttons as they are.
        if (guestureSwipeUp == 17) {
            this.mLeftButton.setChecked(true);
            this.mRightButton.setChecked(false);
        } else if (guestureSwipeUp == 4) {
            this.mLeftButton.setChecked(false);
            this.mRightButton.setChecked(true);
        }

        // The radio buttons are usable only while the checkbox is checked.
        this.mLeftButton.setEnabled(swipeUpOpenAppLibraryOrDrawer);
        this.mRightButton.setEnabled(swipeUpOpenAppLibraryOrDrawer);

        // Compares two fixed package-name strings. When they match, the radio buttons stay
        // enabled, show and write the app-library-opens-with-drawer flag, and the checkbox is
        // hidden.
        if (TextUtils.equals("com.welrovan.os14.launcher", "com.welrovan.os.launcher")) {
            this.mLeftButton.setEnabled(true);
            this.mRightButton.setEnabled(true);
            boolean geAppLibrayOpenWithDrawer = SettingData.geAppLibrayOpenWithDrawer(mContext);
            this.mLeftButton.setChecked(!geAppLibrayOpenWithDrawer);
            this.mRightButton.setChecked(geAppLibrayOpenWithDrawer);
            this.mCheckBox.setVisibility(View.GONE);
            this.mLeftButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Writes only when this button becomes checked, so an uncheck never changes
                    // the stored flag.
                    if (isChecked) {
                        SettingData.setAppLibrayOpenWithDrawer(LibraryStatePreference.this.mContext, false);
                    }
                }
            });
            this.mRightButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        SettingData.setAppLibrayOpenWithDrawer(LibraryStatePreference.this.mContext, true);
                    }
                }
            });
        } else {
            this.mLeftButton.setOnCheckedChangeListener(new CustomStatePreference$1(this, 1));
            this.mRightButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // Writes "4", the value that checks this button on the next bind.
                        SettingData.setGuestureAction(LibraryStatePreference.this.mContext, "pref_guesture_swipe_up", "4");
                    }
                }
            });
            this.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Saves the flag and enables or disables the radio buttons to match, as
                    // onBindView does on load.
                    SettingData.setSwipeUpOpenAppLibraryOrDrawer(getContext(), isChecked);
                    LibraryStatePreference.this.mLeftButton.setEnabled(isChecked);
                    LibraryStatePreference.this.mRightButton.setEnabled(isChecked);
                    // Unchecking also writes "0" as the gesture and unchecks both buttons. Their
                    // listeners ignore unchecks, so this causes no further write.
                    if (!isChecked) {
                        SettingData.setGuestureAction(LibraryStatePreference.this.mContext, "pref_guesture_swipe_up", "0");
                        LibraryStatePreference.this.mLeftButton.setChecked(false);
                        LibraryStatePreference.this.mRightButton.setChecked(false);
                    }
                }
            });
        }
    }
}
