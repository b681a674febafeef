package com.welrovan.os14.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

/** A list preference whose dialog picks on the first tap, without an OK button. */
public class IconListPreference extends ListPreference {
    /** The index picked in the dialog last; -1 before any pick. */
    public static int sSelectedIndex = -1;
    /** 1 while the dialog is open, 0 after a pick. */
    public static int sDialogState;

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        BaseAdapter adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_single_choice, getEntries());
        sDialogState = 1;
        builder.setSingleChoiceItems(adapter, findIndexOfValue(getValue()),
                new DialogButtonClickListener(0, this, adapter));
        builder.setPositiveButton(null, null);
        builder.setNegativeButton(android.R.string.cancel, new DismissClickListener(0));
    }

    /** Stores the value at the tapped index when the change listener accepts it. */
    public static void onItemClick(IconListPreference preference, BaseAdapter adapter, DialogInterface dialog, int which) {
        sSelectedIndex = which;
        sDialogState = 0;
        String value = preference.getEntryValues()[which].toString();
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
        dialog.dismiss();
    }
}
