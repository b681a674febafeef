package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.FingerprintCore;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Asks for the stored unlock pattern; only the same pattern returns RESULT_OK (with the package and
 * class it was started for, when given). Back returns RESULT_CANCELED.
 */
public class UnlockPatternActivity extends Activity {
    public static final String EXTRA_PACKAGE = "extra_package";
    public static final String EXTRA_CLASS = "extra_class";
    TextView mMessage;
    PatternPad mPad;
    FingerprintCore mFingerprint;

    public static void startUnlockActivity(Activity activity, String packageName, String className, int requestCode) {
        Intent intent = new Intent(activity, UnlockPatternActivity.class);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_CLASS, className);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mMessage = new TextView(this);
        mMessage.setText(R.string.pattern_enter);
        mPad = new PatternPad(this);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> onPatternDone());
        root.addView(mMessage);
        root.addView(mPad);
        root.addView(done);
        setContentView(root);
    }

    /** A known finger unlocks as the right pattern does. */
    @Override
    protected void onResume() {
        super.onResume();
        mFingerprint = FingerprintCore.listen(mPad, this::unlocked);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFingerprint.cancel();
    }

    void onPatternDone() {
        String stored = SettingData.getCommonChangeUnlockPattern(this);
        String pattern = mPad.getPattern();
        mPad.clear();
        if (stored.isEmpty() || pattern.isEmpty() || !stored.equals(PatternPad.hash(pattern))) {
            mMessage.setText(R.string.pattern_wrong);
            return;
        }
        unlocked();
    }

    void unlocked() {
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
