/*
 * A frame layout for an overlay toast. The constructor inflates the toast layout into itself and
 * hides its text, image container and icon. It builds a pair of one-second animations that fade
 * and scale the container and text between half and full size. It also fetches the application's
 * WindowManager and prepares layout parameters for a full-screen, top-gravity window that takes no
 * focus or touches. Only construction is shown here; the fields are public, and showing starts
 * false.
 */
package com.welrovan.os14.notificationtoolbar;

import com.welrovan.os14.launcher.R;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.notifications.MessageHandler;

public class CleanToastView extends FrameLayout {
    public final View rootView;
    public final TextView textView;
    public final LinearLayout container;
    public final ImageView iconView;
    public final AnimatorSet showAnimator;
    public final AnimatorSet hideAnimator;
    public final WindowManager windowManager;
    public final MessageHandler callback;
    public final WindowManager.LayoutParams layoutParams;
    public boolean showing;

    public CleanToastView(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0, so both constructors share one setup
        // path.
        this(context, attrs, 0);
    }

    public CleanToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        callback = new MessageHandler(this, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.notification_overlay_toast, this);
        textView = rootView.findViewById(R.id.toast_text);
        container = rootView.findViewById(R.id.toast_image_container);
        iconView = rootView.findViewById(R.id.toast_icon);
        // All three views start GONE. The animators below change only alpha and scale, so running
        // them does not make these views visible.
        textView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        showAnimator = new AnimatorSet();
        hideAnimator = new AnimatorSet();
        // AnimatorSet.setDuration overrides each child's duration, so all six animations in a set
        // run for the same 1000 ms.
        showAnimator.setDuration(1000);
        hideAnimator.setDuration(1000);
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(container, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(container, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(container, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(textView, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(textView, "scaleY", 0.5f, 1f)
        );
        // This set is the exact reverse of the show set: alpha goes from 1 to 0 and scale from 1
        // to 0.5 on the same two views. It leaves them small and transparent but not GONE.
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(container, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(container, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(container, "scaleY", 1f, 0.5f),
                ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(textView, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(textView, "scaleY", 1f, 0.5f)
        );
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = 2003;
        layoutParams.format = -2;
        // The window is not focusable, not touchable and not touch-modal, so it takes no key input
        // and touches fall through to whatever lies beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.TOP;
        // A value of -1 is MATCH_PARENT, so the window spans the full width and height.
        layoutParams.width = -1;
        layoutParams.height = -1;
    }
}
