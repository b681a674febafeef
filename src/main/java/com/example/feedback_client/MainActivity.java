package com.example.feedback_client;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.controlcenter.panel.PanelTouchListener;
import app.icon.MultiActionReceiver;
import feedback.FeedbackItem;

/** The feedback screen: the messages the feedback service hands over, newest first; touching the list marks them seen. */
public class MainActivity extends Activity {
    public final ArrayList<FeedbackItem> feedbackList = new ArrayList<>();
    public ArrayAdapter<FeedbackItem> adapter;
    public SharedPreferences.Editor preferencesEditor;
    MultiActionReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesEditor = getSharedPreferences("feedback", MODE_PRIVATE).edit();
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, feedbackList);
        list.setAdapter(adapter);
        list.setOnTouchListener(new PanelTouchListener(this, 1));
        setContentView(list);
        receiver = new MultiActionReceiver(this, 7);
        registerReceiver(receiver, new IntentFilter(GetFeedBackService.ACTION_FEEDBACK), RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
