package com.welrovan.os14.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.blur.BlurDrawable2;

/**
 * Base view of the launcher's own widgets: a content panel (mWidgetContainer) with the widget's
 * title under it. Subclasses fill the panel in init(), which the constructor runs.
 */
public class OSBasicWidget extends LauncherKKWidgetHostView {
    public Launcher mLauncher;
    public int widgetId;
    public WidgetContainer mWidgetContainer;
    public TextView mWidgetTitleView;
    public BlurDrawable2 mBlurDrawable;
    public int mCellHSpan;
    public int mCellVSpan;
    public boolean mDark;

    public OSBasicWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OSBasicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof Launcher) {
            mLauncher = (Launcher) context;
        }
        init();
    }

    public String getTitle() {
        return "";
    }

    /** Builds the panel and the title; subclasses call it first, then add their views to the panel. */
    public void init() {
        Context context = getContext();
        mWidgetContainer = new WidgetContainer(context);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(mWidgetContainer, containerParams);
        mWidgetTitleView = new TextView(context);
        mWidgetTitleView.setGravity(Gravity.CENTER);
        mWidgetTitleView.setSingleLine(true);
        mWidgetTitleView.setText(getTitle());
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.BOTTOM;
        addView(mWidgetTitleView, titleParams);
    }

    /** The panel takes the widget's size in pixels first: the widgets read it from the panel's layout params to size their content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidgetContainer != null) {
            mWidgetContainer.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            mWidgetContainer.getLayoutParams().height = MeasureSpec.getSize(heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Reloads the widget's data; widgets that show stored data override it. */
    public void updateData() {
    }

    /** Follows the system dark mode: sets mDark and the panel's colours. */
    public void updateColorMode() {
        int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        mDark = night == Configuration.UI_MODE_NIGHT_YES;
        mWidgetContainer.setDark(mDark);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateColorMode();
    }

    /** The style a compose widget shows. */
    public String widgetType = "";
}
