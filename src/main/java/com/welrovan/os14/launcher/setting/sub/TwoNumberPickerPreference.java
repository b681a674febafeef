/*
 * A dialog preference that edits a pair of integers with two NumberPickers, each value kept within
 * its own range. The pair is persisted, shown as the summary and saved in instance state as one
 * string of the form "value1 x value2". The constructor reads the ranges, default pair and titles
 * from styleable attributes. onSetInitialValue then loads the persisted or default string,
 * onBindDialogView copies the pair into the pickers, and onDialogClosed writes the picked pair
 * back through the clamping setValue.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

public class TwoNumberPickerPreference extends DialogPreference {
    private final int mMinValue1;
    private final int mMaxValue1;
    private final int mDefaultValue1;
    private final int mMinValue2;
    private final int mMaxValue2;
    private final int mDefaultValue2;
    private final String mTitle1;
    private final String mTitle2;

    private int mValue1;
    private int mValue2;

    private NumberPicker mPicker1;
    private NumberPicker mPicker2;

    public TwoNumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDialogLayoutResource(R.layout.dialog_two_numberpicker);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoNumberPickerPreference, 0, 0);

        /* <integer-array name="..."><item>min</item><item>max</item></integer-array> */
        int arrayId = a.getResourceId(3, 0);
        // Indices 3 and 4 give the first and second picker's range arrays; both attributes must be
        // set for getIntArray to find a resource.
        int[] range = a.getResources().getIntArray(arrayId);
        mMinValue1 = range[0];
        mMaxValue1 = range[1];
        arrayId = a.getResourceId(4, 0);
        range = a.getResources().getIntArray(arrayId);
        mMinValue2 = range[0];
        mMaxValue2 = range[1];

        // Index 0 is an optional array holding the default pair; without it, each default is its
        // range minimum.
        int id = a.getResourceId(0, -1);
        if (id != -1) {
            int[] defValue = a.getResources().getIntArray(id);
            mDefaultValue1 = defValue[0];
            mDefaultValue2 = defValue[1];
        } else {
            mDefaultValue1 = mMinValue1;
            mDefaultValue2 = mMinValue2;
        }

        // Indices 1 and 2 are the labels shown above the two pickers.
        mTitle1 = a.getString(1);
        mTitle2 = a.getString(2);

        a.recycle();
    }

    private static String getValueString(int value1, int value2) {
        // For example, 4 and 5 give "4 x 5"; setValueFromStr parses this exact form back.
        return value1 + " x " + value2;
    }

    private void setValueFromStr(String str) {
        // For "12 x 7", idx is 2, so the parts are substring(0, 2) = "12" and substring(5) = "7";
        // idx + 3 skips the separator.
        int idx = str.indexOf(" x ");
        int[] value;
        if (idx == -1) {
            value = null;
        } else {
            value = new int[] {Integer.parseInt(str.substring(0, idx)), Integer.parseInt(str.substring(idx + 3))};
        }
        setValue(value[0], value[1]);
    }

    private void setValue(int value1, int value2) {
        // Out-of-range values are clamped, not rejected: with a range of 1..10, 12 becomes 10 and
        // 0 becomes 1.
        if (value1 < mMinValue1) {
            value1 = mMinValue1;
        } else if (value1 > mMaxValue1) {
            value1 = mMaxValue1;
        }

        if (value2 < mMinValue2) {
            value2 = mMinValue2;
        } else if (value2 > mMaxValue2) {
            value2 = mMaxValue2;
        }

        mValue1 = value1;
        mValue2 = value2;

        String valueStr = getValueString(value1, value2);
        // Every value that reaches here is persisted and shown as the summary in the same string
        // form.
        persistString(valueStr);
        setSummary(valueStr);
    }

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        mPicker1 = (NumberPicker) view.findViewById(R.id.picker_1);
        // Scrolling past the maximum wraps back to the minimum.
        mPicker1.setWrapSelectorWheel(true);
        mPicker1.setMinValue(mMinValue1);
        mPicker1.setMaxValue(mMaxValue1);
        mPicker1.setValue(mValue1);

        mPicker2 = (NumberPicker) view.findViewById(R.id.picker_2);
        mPicker2.setWrapSelectorWheel(true);
        mPicker2.setMinValue(mMinValue2);
        mPicker2.setMaxValue(mMaxValue2);
        mPicker2.setValue(mValue2);

        TextView title = (TextView) view.findViewById(R.id.title_1);
        title.setText(mTitle1);

        title = (TextView) view.findViewById(R.id.title_2);
        title.setText(mTitle2);
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            // The change listener receives an int[] pair, not the string form that is persisted.
            int[] value = new int[] {mPicker1.getValue(), mPicker2.getValue()};
            if (callChangeListener(value)) {
                setValue(value[0], value[1]);
            }
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default value is ignored; the default pair read in the constructor is used
        // instead.
        return mDefaultValue1 + " x " + mDefaultValue2;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a SavedState from onSaveInstanceState carries a value; any other state goes
        // straight to the superclass.
        if ((state == null) || !state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        setValueFromStr(myState.valueStr);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // A persistent preference reloads its value from storage, so only a non-persistent one
        // saves the string.
        if (isPersistent()) {
            return superState;
        }

        final SavedState mySavedState = new SavedState(superState);
        mySavedState.valueStr = getValueString(mValue1, mValue2);
        return mySavedState;
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValueObj) {
        // When nothing is persisted, the default pair is used, and either string passes through
        // the same parsing and clamping.
        String defaultValue = getValueString(mDefaultValue1, mDefaultValue2);

        if (restoreValue) {
            setValueFromStr(getPersistedString(defaultValue));
        } else {
            setValueFromStr(defaultValue);
        }
    }

    /**
     * Instance state that adds the pair's string after the superclass state; writeToParcel and the
     * Parcel constructor must keep that order.
     */
    public static class SavedState extends BaseSavedState {
        String valueStr;

        public SavedState(Parcel source) {
            super(source);
            valueStr = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(valueStr);
        }

        @SuppressWarnings("UnusedDeclaration")
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
