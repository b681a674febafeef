package com.welrovan.os14.launcher;

import android.os.Handler;
import android.os.Looper;

/** Calls its listener once after a delay; setting it again moves the time. */
public class Alarm implements Runnable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnAlarmListener mListener;

    public void setOnAlarmListener(OnAlarmListener listener) {
        mListener = listener;
    }

    public OnAlarmListener getListener() {
        return mListener;
    }

    public void setAlarm(long millis) {
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, millis);
    }

    public void cancelAlarm() {
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.onAlarm();
        }
    }
}
