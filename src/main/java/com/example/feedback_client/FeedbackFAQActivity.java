package com.example.feedback_client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

/** Frequently asked questions, opened from the feedback screen. */
public class FeedbackFAQActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView faq = new TextView(this);
        faq.setText(R.string.feedback_faq_text);
        setContentView(faq);
    }
}
