package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The frame drawn around a widget being resized; it snaps back to the widget's bounds. */
public class AppWidgetResizeFrame extends FrameLayout {
    private final View mWidgetView;

    public AppWidgetResizeFrame(Context context, View widgetView) {
        super(context);
        mWidgetView = widgetView;
    }

    public void snapToWidget(boolean animate) {
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        final int fromLeft = lp.leftMargin, fromTop = lp.topMargin, fromWidth = lp.width, fromHeight = lp.height;
        final int toLeft = mWidgetView.getLeft(), toTop = mWidgetView.getTop();
        final int toWidth = mWidgetView.getWidth(), toHeight = mWidgetView.getHeight();
        if (!animate) {
            lp.leftMargin = toLeft;
            lp.topMargin = toTop;
            lp.width = toWidth;
            lp.height = toHeight;
            requestLayout();
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
        anim.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            lp.leftMargin = (int) (fromLeft + (toLeft - fromLeft) * f);
            lp.topMargin = (int) (fromTop + (toTop - fromTop) * f);
            lp.width = (int) (fromWidth + (toWidth - fromWidth) * f);
            lp.height = (int) (fromHeight + (toHeight - fromHeight) * f);
        });
        anim.addUpdateListener(new Workspace$6(this, 1));
        anim.start();
    }
}
