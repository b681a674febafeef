package com.welrovan.os14.draggablegridviewpager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.os14.launcher.data.DrawerResortManager;

import java.util.ArrayList;

/** Drawer resort screen: moves made here wait in the lists until the done button saves them. */
public class DraggableGridViewPagerTestActivity extends Activity {
    public DrawerResortManager resortManager;
    public final ArrayList<DrawerResortManager.SortApps> insertedApps = new ArrayList<>();
    public final ArrayList<DrawerResortManager.SortApps> updatedApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new ClickDispatcher(this, 0));
        setContentView(done);
    }
}
