/*
 * Replaces ListPreference's framework dialog with a MaterialDialog that holds a single-choice
 * ListView of the entries. A row tap records a positive result through onClick, stores the tapped
 * index in ListPreference's private mClickedDialogEntryIndex by reflection, and dismisses. The
 * dismiss listener then turns that index into the stored value: the framework does this, or a
 * local fallback does when there is no PreferenceManager.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.dialog.MaterialDialog;

import java.lang.reflect.Field;

public class MaterialListPreference extends ListPreference {
    private MaterialDialog mDialog;
    private final Context mContext;
    /**
     * Last button code passed to onClick: -2 before any click, and -1
     * (DialogInterface.BUTTON_POSITIVE) after a row tap; the fallback dismiss listener reads it.
     */
    private int mWhich = -2;

    public MaterialListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public MaterialListPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The superclass keeps its own copy of the button code, which DialogPreference's dismiss
        // handling uses to decide whether the result was positive.
        super.onClick(dialogInterface, which);
        this.mWhich = which;
    }

    @Override
    public final void showDialog(final Bundle bundle) {
        if (getEntries() == null || getEntryValues() == null) {
            throw new IllegalStateException("ListPreference requires an entries array and an entryValues array.");
        }
        this.mDialog = new MaterialDialog(this.mContext);
        // Fixed when the dialog opens. findIndexOfValue returns -1 when the value is not among
        // entryValues, so no row is checked. For example, entryValues {a, b, c} with value b gives
        // 1, and only row 1 is shown checked.
        final int index = findIndexOfValue(this.getValue());
        final ListView listView = new ListView(this.getContext());
        // -1 is MATCH_PARENT for both width and height.
        listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        listView.setAdapter(new BaseAdapter() {
            @Override
            public final int getCount() {
                return MaterialListPreference.this.getEntries().length;
            }

            @Override
            public final Object getItem(final int position) {
                return MaterialListPreference.this.getEntries()[position];
            }

            @Override
            public final long getItemId(final int position) {
                return position;
            }

            @Override
            public final View getView(final int i, final View view, final ViewGroup viewGroup) {
                View inflate;
                if (view == null) {
                    // A row is inflated only when no recycled view is passed in.
                    inflate = LayoutInflater.from(MaterialListPreference.this.getContext()).inflate(R.layout.material_listitem_singlechoice, viewGroup, false);
                } else {
                    inflate = view;
                }
                ((TextView) inflate.findViewById(R.id.title)).setText((CharSequence) this.getItem(i));
                // The check mark is set only when the layout's checked view is a CheckedTextView.
                if (inflate.findViewById(R.id.checked) instanceof CheckedTextView) {
                    ((CheckedTextView) inflate.findViewById(R.id.checked)).setChecked(index == i);
                }
                return inflate;
            }
        });
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterView, final View view, final int clickedDialogEntryIndex, final long id) {
                // Reports a positive click first, so whichever dismiss path runs sees -1.
                MaterialListPreference.this.onClick(null, -1);
                if (clickedDialogEntryIndex >= 0 && MaterialListPreference.this.getEntryValues() != null) {
                    try {
                        // ListPreference keeps the tapped index in a private field with no setter,
                        // so it is written by reflection. A failure is only logged.
                        final Field declaredField = ListPreference.class.getDeclaredField("mClickedDialogEntryIndex");
                        declaredField.setAccessible(true);
                        declaredField.set(MaterialListPreference.this, clickedDialogEntryIndex);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Dismissing triggers the listener set below, which commits the choice.
                MaterialListPreference.this.mDialog.dismiss();
            }
        });
        // With a PreferenceManager, the preference is its own dismiss listener and
        // ListPreference's onDialogClosed applies the value; otherwise the anonymous listener
        // below does that work.
        if (this.getPreferenceManager() != null) {
            this.mDialog.setOnDismissListener(this);
        }
        else {
            this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(final DialogInterface dialogInterface) {
                    // applies the selected entry when the positive choice was made
                    if (MaterialListPreference.this.mWhich == -1) {
                        int clickedIndex = 0;
                        try {
                            final Field declaredField = ListPreference.class.getDeclaredField("mClickedDialogEntryIndex");
                            declaredField.setAccessible(true);
                            clickedIndex = (int) declaredField.get(MaterialListPreference.this);
                        }
                        catch (Exception ex) {}
                        // The value at the stored index is applied only if the change listener
                        // accepts it.
                        if (clickedIndex >= 0 && MaterialListPreference.this.getEntryValues() != null) {
                            final String value = MaterialListPreference.this.getEntryValues()[clickedIndex].toString();
                            if (MaterialListPreference.this.callChangeListener(value)) {
                                MaterialListPreference.this.setValue(value);
                            }
                        }
                    }
                }
            });
        }
        final MaterialDialog mDialog = this.mDialog;
        mDialog.setTitle(this.getDialogTitle());
        mDialog.setMessage(this.getDialogMessage());
        mDialog.setContentView(listView);
        // Cancel dismisses without calling onClick, so this press records no button code.
        mDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                MaterialListPreference.this.mDialog.dismiss();
            }
        });
        mDialog.show();
    }
}
