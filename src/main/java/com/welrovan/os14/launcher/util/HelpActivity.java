package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Help page of one settings topic ("switch_webview_select": 201 theme, 205 general, 206 backup);
 * "show_or_hide_title" 101 shows the title bar text.
 */
public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int topic = getIntent().getIntExtra("switch_webview_select", 0);
        String[] help;
        switch (topic) {
            case 201:
                help = new String[] {"Themes", "Pick a theme in the theme store; it changes icons, wallpaper and fonts together."};
                break;
            case 206:
                help = new String[] {"Backup and restore", "A backup saves the home screen layout and settings; restoring one puts them back and restarts the home screen."};
                break;
            default:
                help = new String[] {"Help", "Long-press the home screen to edit it; settings are grouped by the part of the home screen they change."};
                break;
        }
        if (getIntent().getIntExtra("show_or_hide_title", 0) == 101) {
            setTitle(help[0]);
        }
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(help[1]);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
