package com.liblauncher.launcherguide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.blur.TaskRunnable;

/** Shows the default-launcher guide: the screen fades in, then the guide's animation plays. */
public class GuideSetDefaultActivity extends AppCompatActivity {
    public View rootView;
    public GuideSetDefaultView guideView;
    public ValueAnimator showAnimator;
    public ValueAnimator guideAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        guideView = new GuideSetDefaultView(this, null);
        root.addView(guideView, -1, -1);
        root.setOnClickListener(v -> finish());
        rootView = root;
        rootView.setAlpha(0f);
        setContentView(root);
        showAnimator = ObjectAnimator.ofFloat(guideView, View.TRANSLATION_Y, 100f, 0f).setDuration(300);
        guideAnimator = ObjectAnimator.ofFloat(guideView, View.ALPHA, 0f, 1f).setDuration(300);
        rootView.post(new TaskRunnable(this, 12));
    }
}
