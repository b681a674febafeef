package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** A strip of text tabs; the selected tab is marked and may drive a ViewPager. */
public class ThemeTab extends LinearLayout {
    public int selectedIndex;
    public ViewPager viewPager;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int index, String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTag(index);
        tab.setOnClickListener(v -> {
            selectTab(index);
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(Integer.valueOf(index).equals(child.getTag()));
        }
    }

    public void bindViewPager(ViewPager pager) {
        viewPager = pager;
    }

    /** A tab shown in a RippleView; the listener hears when its ripple is done. */
    public void addTab(int index, String title, callback.Callback listener) {
        RippleView ripple = new RippleView(getContext(), null);
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        ripple.addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ripple.setTag(index);
        ripple.setOnClickListener(v -> {
            selectTab(index);
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
            if (listener != null) {
                listener.onComplete(ripple);
            }
        });
        addView(ripple, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
}
