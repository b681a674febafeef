package com.welrovan.os14.launcher.locker;

import android.content.Context;
import android.widget.Button;
import android.widget.GridLayout;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A 3x3 grid of dots; tapping dots in turn draws a pattern (each dot once). */
class PatternPad extends GridLayout {
    private final StringBuilder mPattern = new StringBuilder();
    private final Button[] mDots = new Button[9];

    PatternPad(Context context) {
        super(context);
        setColumnCount(3);
        for (int i = 0; i < 9; i++) {
            final int dot = i + 1;
            Button button = new Button(context);
            button.setText("\u25CB");
            button.setOnClickListener(v -> {
                if (mPattern.indexOf(String.valueOf(dot)) < 0) {
                    mPattern.append(dot);
                    ((Button) v).setText("\u25CF");
                }
            });
            mDots[i] = button;
            addView(button);
        }
    }

    String getPattern() {
        return mPattern.toString();
    }

    void clear() {
        mPattern.setLength(0);
        for (Button dot : mDots) {
            dot.setText("\u25CB");
        }
    }

    /** The stored form of a pattern: its SHA-256 in hex, so the preferences never hold the pattern itself. */
    static String hash(String pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pattern.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
