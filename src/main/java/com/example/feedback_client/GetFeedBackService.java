package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.controlcenter.panel.MessageHandler;

/** Holds the feedback messages (JSON, the "data" extra) and hands them to the feedback screen by broadcast. */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK_DATA = "com.example.feedback_client.FEEDBACK_DATA";
    /** What the screen listens for: the data the service broadcasts. */
    public static final String ACTION_FEEDBACK = ACTION_FEEDBACK_DATA;

    public String feedbackData;
    final MessageHandler handler = new MessageHandler(this, 1);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("data")) {
            feedbackData = intent.getStringExtra("data");
        }
        handler.sendEmptyMessage(1);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
