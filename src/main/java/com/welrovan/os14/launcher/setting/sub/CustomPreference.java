package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Settings row that shows a given view in its widget frame; its listener is told once, when the row is first shown. */
public class CustomPreference extends Preference {
    public interface OnPreferenceVisibleListener {
        void onPreferenceVisible();
    }

    private View mWidgetView;
    private OnPreferenceVisibleListener mVisibleListener;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceVisibleListener(OnPreferenceVisibleListener listener) {
        mVisibleListener = listener;
    }

    public void setWidgetLayout(View view) {
        mWidgetView = view;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        OnPreferenceVisibleListener listener = mVisibleListener;
        mVisibleListener = null;
        if (listener != null) {
            listener.onPreferenceVisible();
        }
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null && mWidgetView != null) {
            if (mWidgetView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWidgetView.getParent()).removeView(mWidgetView);
            }
            frame.removeAllViews();
            frame.addView(mWidgetView);
            frame.setVisibility(View.VISIBLE);
        }
    }
}
