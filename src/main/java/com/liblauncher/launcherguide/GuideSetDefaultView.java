package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.notifications.AnimationEndAdapter;
import app.notifications.ViewAnimatorListener;
import app.scroll.AnimEndListener;

/**
 * The "set as default launcher" guide: a finger moves from the first home-app row to this launcher's row and taps
 * it. The animation plays once and then remainingRepeats more times.
 */
public class GuideSetDefaultView extends FrameLayout {
    public final View backgroundView;
    public final View startItemView;
    public final View endItemView;
    public final View movingView;
    public final AnimatorSet animatorSet;
    public int remainingRepeats = 2;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int rowHeight = (int) (56 * density);
        backgroundView = new View(context);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        startItemView = new View(context);
        endItemView = new View(context);
        rows.addView(startItemView, -1, rowHeight);
        rows.addView(endItemView, -1, rowHeight);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        movingView = new View(context);
        movingView.setBackgroundColor(0x80FFFFFF);
        addView(movingView, new LayoutParams(rowHeight / 2, rowHeight / 2, Gravity.CENTER));

        ObjectAnimator move = ObjectAnimator.ofFloat(movingView, View.TRANSLATION_Y, 0f, rowHeight);
        move.setDuration(600);
        ObjectAnimator tapX = ObjectAnimator.ofFloat(movingView, View.SCALE_X, 1f, 0.8f, 1f);
        ObjectAnimator tapY = ObjectAnimator.ofFloat(movingView, View.SCALE_Y, 1f, 0.8f, 1f);
        tapX.setDuration(300);
        tapY.setDuration(300);
        tapY.addListener(new AnimationEndAdapter(this, 2));
        ObjectAnimator fade = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 0f, 1f);
        fade.setDuration(300);
        fade.addListener(new AnimEndListener(this, 1));
        animatorSet = new AnimatorSet();
        animatorSet.play(fade).before(move);
        animatorSet.play(move).before(tapX);
        animatorSet.play(tapX).with(tapY);
        animatorSet.addListener(new ViewAnimatorListener(this, 2));
    }
}
