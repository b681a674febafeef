package com.welrovan.os14.draggablegridviewpager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.AppsCustomizePagedView;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.data.DrawerResortManager;

import java.util.ArrayList;

/**
 * Drawer resort screen: the apps in their custom order; tap an app, then the app whose place it takes.
 * Moves made here wait in the lists until the done button saves them.
 */
public class DraggableGridViewPagerTestActivity extends Activity {
    public DrawerResortManager resortManager;
    public final ArrayList<DrawerResortManager.SortApps> insertedApps = new ArrayList<>();
    public final ArrayList<DrawerResortManager.SortApps> updatedApps = new ArrayList<>();
    final ArrayList<AppInfo> mApps = new ArrayList<>();
    LinearLayout mList;
    int mPicked = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resortManager = DrawerResortManager.getInstance(this);
        mApps.addAll(LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data);
        AppsCustomizePagedView.sortApps(this, mApps);
        for (int i = 0; i < mApps.size(); i++) {
            insertedApps.add(new DrawerResortManager.SortApps(mApps.get(i).componentName.flattenToString(), i));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new ClickDispatcher(this, 0));
        root.addView(done);
        mList = new LinearLayout(this);
        mList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(mList);
        root.addView(scroll);
        setContentView(root);
        showApps();
    }

    private void showApps() {
        mList.removeAllViews();
        for (int i = 0; i < mApps.size(); i++) {
            TextView row = new TextView(this);
            row.setText(mApps.get(i).title);
            row.setPadding(32, 24, 32, 24);
            row.setBackgroundColor(i == mPicked ? Color.LTGRAY : Color.TRANSPARENT);
            final int position = i;
            row.setOnClickListener(v -> onAppClick(position));
            mList.addView(row);
        }
    }

    /** The first tap picks an app; the second puts it at the tapped place and notes the new positions. */
    void onAppClick(int position) {
        if (mPicked < 0) {
            mPicked = position;
        } else {
            mApps.add(position, mApps.remove(mPicked));
            mPicked = -1;
            updatedApps.clear();
            for (int i = 0; i < mApps.size(); i++) {
                updatedApps.add(new DrawerResortManager.SortApps(mApps.get(i).componentName.flattenToString(), i));
            }
        }
        showApps();
    }
}
