package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Theme store page with two lists (first and second page) under a tab strip. */
public class ThemeTabActivity extends AppCompatActivity {
    public TabView firstPage;
    public TabView secondPage;
    public ThemeTab themeTab;
    public boolean refreshing;

    public void selectTab(int index) {
        if (themeTab != null) {
            themeTab.selectTab(index);
        }
    }
}
