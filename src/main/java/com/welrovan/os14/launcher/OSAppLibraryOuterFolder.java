package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** A folder's tile in the App Library: its title over the first items of the folder, in the folder's order. */
public class OSAppLibraryOuterFolder extends LinearLayout implements Folder$updateAppLibraryFolderListener {
    static final int MAX_SHOWN = 4;
    final ArrayList<Object> mShownItems = new ArrayList<>();
    final TextView mTitle;
    final LinearLayout mIcons;

    public OSAppLibraryOuterFolder(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        addView(mTitle);
        mIcons = new LinearLayout(context);
        mIcons.setWeightSum(MAX_SHOWN);
        addView(mIcons);
    }

    /** Shows the folder's title and its first apps, each with its icon and label in a quarter of the row; a tap on one starts it. */
    void bind(FolderInfo folder) {
        mTitle.setText(folder.title);
        mShownItems.clear();
        mIcons.removeAllViews();
        for (ShortcutInfo item : folder.contents) {
            if (mShownItems.size() == MAX_SHOWN) {
                break;
            }
            mShownItems.add(item);
            BubbleTextView icon = new BubbleTextView(getContext());
            icon.applyFromShortcutInfo(item, LauncherAppState.getInstance(getContext()).getIconCache());
            icon.setOnClickListener(v -> getContext().startActivity(item.intent));
            mIcons.addView(icon, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The folder's items were reordered: show its first ones in the new order. */
    public void updateAppLibraryFolder(ArrayList<View> items) {
        mShownItems.clear();
        for (View item : items) {
            if (mShownItems.size() == MAX_SHOWN) {
                break;
            }
            mShownItems.add(item.getTag());
        }
        invalidate();
    }
}
