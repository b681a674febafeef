package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.clicks.ClickHandler;
import com.android.customization.picker.theme.ActionClickListener;

/** A pager of previews between a previous-page and a next-page arrow. */
public class PreviewPager extends LinearLayout {
    public final ViewPager viewPager;

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView previous = new ImageView(context);
        previous.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ImageView next = new ImageView(context);
        next.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        next.setRotation(180f);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(viewPager, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        previous.setOnClickListener(new ClickHandler(this, 17));
        next.setOnClickListener(new ActionClickListener(this, 17));
    }
}
