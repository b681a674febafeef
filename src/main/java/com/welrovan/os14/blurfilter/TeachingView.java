package com.welrovan.os14.blurfilter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;

/**
 * The first-run guide laid over the launcher: a tip text, a swipe-up hint with its icon, the
 * overview hint and the hand/finger pointers. The guide's runnables (app.teaching) show and hide
 * its parts in turn while Launcher.isShowTeachingView is set; dismiss() ends the guide.
 */
public class TeachingView extends FrameLayout {
    public final Launcher launcher;
    public final Context context;
    public final WindowManager windowManager;
    public final TextView tipView;
    public final TextView noticeText;
    public final View hintView;
    public final TextView swipeHint;
    public final ImageView swipeIcon;
    public final View overviewIcon;
    public final TextView overviewHint;
    public final View guideView;
    public final View actionView;
    public final View closeView;
    public final View stepOneView;
    public final View stepTwoView;
    public final ImageView handView;
    public final ImageView arrowView;
    public final ImageView fingerView;
    public Animation fingerAnimation;
    public ObjectAnimator iconAnimator;
    public ObjectAnimator hintAnimator;
    public boolean dismissed;
    public boolean pending = true;
    public Runnable tipRunnable;
    public Runnable swipeUpRunnable;
    public Runnable delayedRunnable;
    public Runnable afterSearchRunnable;
    public Runnable openSearchRunnable;
    public final Runnable dismissRunnable = this::dismiss;

    public TeachingView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        this.context = launcher;
        this.windowManager = (WindowManager) launcher.getSystemService(Context.WINDOW_SERVICE);
        setBackgroundColor(0x99000000);
        tipView = addText(Gravity.CENTER);
        noticeText = addText(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        hintView = tipView;
        swipeHint = addText(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        overviewHint = addText(Gravity.CENTER);
        swipeIcon = addImage(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        overviewIcon = addImage(Gravity.CENTER);
        handView = addImage(Gravity.CENTER);
        arrowView = addImage(Gravity.CENTER);
        fingerView = addImage(Gravity.CENTER);
        guideView = noticeText;
        actionView = addImage(Gravity.BOTTOM | Gravity.END);
        closeView = addImage(Gravity.TOP | Gravity.END);
        closeView.setOnClickListener(new app.actions.DispatchClickListener(this, 18));
        stepOneView = overviewIcon;
        stepTwoView = overviewHint;
        for (View v : new View[]{swipeHint, overviewHint, swipeIcon, overviewIcon, handView, arrowView, fingerView, actionView}) {
            v.setVisibility(GONE);
        }
    }

    private TextView addText(int gravity) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return text;
    }

    private ImageView addImage(int gravity) {
        ImageView image = new ImageView(getContext());
        addView(image, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return image;
    }

    /** Shows the tip with the given string resource. */
    public void showTip(int resId) {
        tipView.setText(resId);
        tipView.setVisibility(VISIBLE);
    }

    /** Ends the guide: stops its pending steps and animations and takes the view off the screen. */
    public void dismiss() {
        dismissed = true;
        Launcher.isShowTeachingView = false;
        for (Runnable r : new Runnable[]{tipRunnable, swipeUpRunnable, delayedRunnable, afterSearchRunnable, openSearchRunnable}) {
            if (r != null) {
                removeCallbacks(r);
            }
        }
        if (iconAnimator != null) {
            iconAnimator.cancel();
        }
        if (hintAnimator != null) {
            hintAnimator.cancel();
        }
        if (fingerAnimation != null) {
            fingerAnimation.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            launcher.showGestureGuide();
        }
    }
}
