package com.tortadex.finger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import app.finger.FingerItemList;

/**
 * Plays the finger effect chosen in Settings > Finger effect where the screen is touched: each touch
 * scatters the effect's count of frames (all its frames when it names no count), which drift out
 * and fade within DURATION ms.
 */
public class FingerEffectView extends View {
    public static final String KEY = "pref_finger_effect";
    public static final long DURATION = 1000;
    /** One sprite a row: x, y, dx, dy (px per ms), frame index, start time. */
    public final ArrayList<float[]> sprites = new ArrayList<>();
    /** The frames of the effect last touched with (a float can't hold a resource id exactly). */
    private int[] frames;
    private final Random random = new Random();

    public FingerEffectView(Context context) {
        super(context);
    }

    /** The chosen effect, or null for "none". */
    public FingerItem chosen() {
        String name = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(KEY, "none");
        for (Object item : FingerItemList.getItems()) {
            if (TextUtils.equals(name, ((FingerItem) item).name) && ((FingerItem) item).frames != null) {
                return (FingerItem) item;
            }
        }
        return null;
    }

    public void onTouch(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        FingerItem item = chosen();
        if (item == null) {
            return;
        }
        frames = item.frames;
        int count = item.count > 0 ? item.count : frames.length;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < count; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            sprites.add(new float[]{ev.getX(), ev.getY(), (float) Math.cos(angle) * 0.15f,
                    (float) Math.sin(angle) * 0.15f, i % frames.length, now});
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        for (int i = sprites.size() - 1; i >= 0; i--) {
            float[] s = sprites.get(i);
            long age = now - (long) s[5];
            if (age > DURATION) {
                sprites.remove(i);
                continue;
            }
            Drawable frame;
            try {
                frame = getContext().getDrawable(frames[(int) s[4] % frames.length]);
            } catch (android.content.res.Resources.NotFoundException e) {
                continue;
            }
            int x = (int) (s[0] + s[2] * age), y = (int) (s[1] + s[3] * age);
            int w = frame.getIntrinsicWidth() / 2, h = frame.getIntrinsicHeight() / 2;
            frame.setBounds(x - w, y - h, x + w, y + h);
            frame.setAlpha((int) (255 * (DURATION - age) / DURATION));
            frame.draw(canvas);
        }
        if (!sprites.isEmpty()) {
            invalidate();
        }
    }
}
