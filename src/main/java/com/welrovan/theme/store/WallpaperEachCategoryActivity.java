package com.welrovan.theme.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.clicks.ClickHandler;

/** The screen of one wallpaper category: its name (extra "category") in a toolbar whose back arrow closes it. */
public class WallpaperEachCategoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(getIntent().getStringExtra("category"));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 8));
        setContentView(toolbar);
    }
}
