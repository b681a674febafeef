package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.android.customization.model.color.SettingsObserver;

/** A bar that shows and sets the alarm volume, and follows changes made elsewhere. */
public class AlarmsSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final SeekBar seekBar;
    private final SettingsObserver observer = new SettingsObserver(this, new Handler(Looper.getMainLooper()), 4);

    public AlarmsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar = new SeekBar(context);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().getContentResolver().unregisterContentObserver(observer);
        super.onDetachedFromWindow();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
