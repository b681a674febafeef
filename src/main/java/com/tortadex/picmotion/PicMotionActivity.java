package com.tortadex.picmotion;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.f;
import com.facebook.ads.e_2;
import com.tortadex.views.PlayView;

import app.listeners.ProgressListener;
import motion.MotionPresenter;

/**
 * Picture motion: the picture given as the data path moves in a cycle whose length the speed bar
 * sets (stored as pref_pic_motion_speed_time); the play button shows the cycle's progress.
 */
public class PicMotionActivity extends AppCompatActivity {
    public final PicMotionBinding binding = new PicMotionBinding();
    public MotionPresenter presenter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressRunnable = new e_2(this, 4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout stage = new FrameLayout(this);
        binding.motionView = new MotionView(this);
        if (getIntent().getData() != null) {
            binding.motionView.bitmap = BitmapFactory.decodeFile(getIntent().getData().getPath());
        }
        stage.addView(binding.motionView);
        binding.playView = new PlayView(this);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        stage.addView(binding.playView, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        root.addView(stage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        binding.speedSeekBar = new SeekBar(this);
        binding.speedSeekBar.setMax(20000);
        int speed = f.l(this).getInt("pref_pic_motion_speed_time", 10000);
        binding.speedSeekBar.setProgress(20000 - speed);
        binding.motionView.renderer.effect.speedTime = speed;
        binding.speedSeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 1));
        root.addView(binding.speedSeekBar);
        setContentView(root);
        presenter = new MotionPresenter(binding.playView, binding.motionView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(progressRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(progressRunnable);
    }
}
