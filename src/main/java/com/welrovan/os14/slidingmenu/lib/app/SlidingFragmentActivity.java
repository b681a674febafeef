package com.welrovan.os14.slidingmenu.lib.app;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity whose content sits in a SlidingMenu above a menu view that the subclass
 * gives with setBehindContentView in onCreate.
 */
public class SlidingFragmentActivity extends FragmentActivity {
    private static final String KEY_OPEN = "SlidingActivityHelper.open";
    private static final String KEY_SECONDARY = "SlidingActivityHelper.secondary";

    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = (SlidingMenu) getLayoutInflater().inflate(R.layout.slidingmenumain, null);
    }

    /** Moves the window's content into the sliding menu, once onCreate has set both views. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (slidingMenu.viewBehind.getChildCount() == 0) {
            throw new IllegalStateException("setBehindContentView must be called in onCreate");
        }
        if (slidingMenu.getParent() != null) {
            throw new IllegalStateException("This SlidingMenu appears to already be attached");
        }
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View content = decor.getChildAt(0);
        content.setBackgroundResource(background);
        decor.removeView(content);
        decor.addView(slidingMenu);
        slidingMenu.setContent(content);
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_OPEN)) {
            int page = savedInstanceState.getBoolean(KEY_SECONDARY) ? 2 : 0;
            slidingMenu.viewAbove.setCurrentItem(page, false, false, 0);
        }
    }

    /** Finds views of the menu too, before onPostCreate has moved it into the window. */
    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        if (view != null || slidingMenu == null) {
            return view;
        }
        return slidingMenu.findViewById(id);
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /** Back closes an open menu before it reaches the activity. */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent(true);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_OPEN, slidingMenu.isMenuShowing());
        outState.putBoolean(KEY_SECONDARY, slidingMenu.viewAbove.mode == 2);
    }
}
