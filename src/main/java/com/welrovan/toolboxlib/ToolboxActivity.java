package com.welrovan.toolboxlib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import model.ThemeItem;
import model.WallpaperItem2;

/**
 * The toolbox screen: the suggested themes and wallpapers the launcher loaded, by name. The
 * launcher refills the lists and broadcasts "theme_wallpaper_items_change"; the list follows.
 */
public class ToolboxActivity extends Activity {
    public static final ArrayList<ThemeItem> themeItems = new ArrayList<>();
    public static final ArrayList<WallpaperItem2> wallpaperItems = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private final BroadcastReceiver mItemsReceiver = new ItemsChangedReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(mAdapter);
        setContentView(list);
        refresh();
        ContextCompat.registerReceiver(this, mItemsReceiver, new IntentFilter("theme_wallpaper_items_change"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mItemsReceiver);
        super.onDestroy();
    }

    private void refresh() {
        mAdapter.clear();
        for (ThemeItem item : themeItems) {
            mAdapter.add(item.name);
        }
        for (WallpaperItem2 item : wallpaperItems) {
            mAdapter.add(item.name);
        }
    }

    private final class ItemsChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }
}
