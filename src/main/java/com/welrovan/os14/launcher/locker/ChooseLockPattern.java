package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

/**
 * Draws a new unlock pattern twice (at least 4 dots); a match is stored as the hidden apps' unlock
 * pattern and RESULT_OK is returned.
 */
public class ChooseLockPattern extends Activity {
    static final String KEY_PATTERN = "pref_common_change_unlock_pattern";
    static final int MIN_DOTS = 4;
    TextView mMessage;
    PatternPad mPad;
    String mFirst;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mMessage = new TextView(this);
        mMessage.setText(R.string.pattern_draw);
        mPad = new PatternPad(this);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> onPatternDone());
        root.addView(mMessage);
        root.addView(mPad);
        root.addView(done);
        setContentView(root);
    }

    void onPatternDone() {
        String pattern = mPad.getPattern();
        mPad.clear();
        if (pattern.length() < MIN_DOTS) {
            mMessage.setText(R.string.pattern_too_short);
        } else if (mFirst == null) {
            mFirst = pattern;
            mMessage.setText(R.string.pattern_confirm);
        } else if (!mFirst.equals(pattern)) {
            mFirst = null;
            mMessage.setText(R.string.pattern_mismatch);
        } else {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(KEY_PATTERN, PatternPad.hash(pattern)).apply();
            setResult(RESULT_OK);
            finish();
        }
    }
}
