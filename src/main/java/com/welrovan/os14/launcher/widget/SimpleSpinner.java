package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/** A menu button: toggling it shows or hides its list of items; a picked item goes to the listener. */
public class SimpleSpinner extends ImageView {
    private final List<SimpleDropDownAdapter$DropDownItem> mItems = new ArrayList<>();
    private SimpleSpinner$OnDropDownListener mListener;
    private ListPopupWindow mPopup;

    public SimpleSpinner(Context context) {
        super(context);
    }

    public void setItems(List<SimpleDropDownAdapter$DropDownItem> items, SimpleSpinner$OnDropDownListener listener) {
        mItems.clear();
        mItems.addAll(items);
        mListener = listener;
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    public static void toggleDropDownList(SimpleSpinner spinner) {
        if (spinner.isShowing()) {
            spinner.mPopup.dismiss();
            return;
        }
        ListPopupWindow popup = new ListPopupWindow(spinner.getContext());
        popup.setAnchorView(spinner);
        popup.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_list_item_1, spinner.mItems));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (spinner.mListener != null) {
                spinner.mListener.onDropDownItemClick(spinner.mItems.get(position));
            }
        });
        spinner.mPopup = popup;
        popup.show();
    }
}
