package com.welrovan.os14.launcher.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicks.ClickHandler;
import com.android.customization.picker.theme.ActionClickListener;
import com.welrovan.os14.launcher.R;

/** Asks the user to make this launcher the default home app. */
public class SetDefaultLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.set_default_launcher_msg);
        Button set = new Button(this);
        set.setId(R.id.set_default_button);
        set.setText(R.string.set_default_launcher);
        set.setOnClickListener(new ActionClickListener(this, 16));
        Button close = new Button(this);
        close.setId(R.id.set_default_close);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new ClickHandler(this, 16));
        root.addView(message);
        root.addView(set);
        root.addView(close);
        setContentView(root);
    }
}
