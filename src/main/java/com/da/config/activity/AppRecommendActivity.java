package com.da.config.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.da.config.view.MediaView;
import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;

/** Full-screen card for one of our own apps: its media and a button to its store page. */
public class AppRecommendActivity extends Activity {
    public static final class RecommendApp {
        public final String packageName;

        public RecommendApp(String packageName) {
            this.packageName = packageName;
        }
    }

    public RecommendApp recommendApp;
    public MediaView mediaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommendApp = new RecommendApp(getIntent().getStringExtra("package_name"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mediaView = new MediaView(this);
        root.addView(mediaView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button install = new Button(this);
        install.setText(android.R.string.ok);
        install.setOnClickListener(new ClickDispatcher(this, 7));
        root.addView(install);
        setContentView(root);
    }
}
