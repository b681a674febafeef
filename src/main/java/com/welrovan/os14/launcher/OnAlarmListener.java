package com.welrovan.os14.launcher;

/** Called when an Alarm goes off. */
public interface OnAlarmListener {
    void onAlarm();
}
