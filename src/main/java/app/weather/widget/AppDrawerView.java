/*
 * Widget that shows resolved apps in two four-column grids: a main grid, and a second grid opened
 * and closed by a rotating toggle button. addRecentApp resolves an intent to a launcher activity
 * and builds an AppItem with its title and icon from the IconCache. It fills recentApps up to
 * eight items, then overflowApps up to eight more. refresh pushes the text colour choice to both
 * adapters. scheduleRefresh, which runs on attach, posts a delayed runnable on a main-thread
 * handler.
 */
package app.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.compat.LauncherActivityInfoCompat;
import com.welrovan.os14.launcher.compat.LauncherAppsCompat;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayoutWidget;

import java.util.ArrayList;

public final class AppDrawerView extends BlurConstraintLayoutWidget implements View.OnClickListener {
    public final static int INITIAL_STATE = ((int) 0);
    /**
     * adapter1 backs the recent_apps grid and adapter2 backs expanded_list; both start with
     * useDarkText taken from the base class.
     */
    public final AppAdapter adapter1, adapter2;
    public final AppCompatImageView toggleButton;
    /**
     * Filled only by addRecentApp, each list holding at most 8 items; once both are full, further
     * resolved apps are dropped.
     */
    public final ArrayList recentApps = new ArrayList<>();
    public final ArrayList overflowApps = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final RecyclerView expandedList;
    public final TextView statusText;
    public final ImageView statusIcon;
    /**
     * Flipped by onClick; true while the second grid is open and the button is rotated to 90
     * degrees.
     */
    public boolean expanded;
    public boolean autoRefresh;

    public AppDrawerView(Context context) {
        super(context, null);
        this.context = context;
        autoRefresh = false;
        LayoutInflater.from(context).inflate(R.layout.appdrawer_recent_apps, this, true);
        RecyclerView recentApps = findViewById(R.id.recent_apps);
        expandedList = findViewById(R.id.expanded_list);
        toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(this);
        recentApps.setItemAnimator(new DefaultItemAnimator());
        expandedList.setItemAnimator(new DefaultItemAnimator());
        adapter1 = new AppAdapter(context, useDarkText);
        recentApps.setAdapter(adapter1);
        adapter2 = new AppAdapter(context, useDarkText);
        expandedList.setAdapter(adapter2);
        recentApps.setLayoutManager(new GridLayoutManager(context, 4));
        expandedList.setLayoutManager(new GridLayoutManager(context, 4));

        statusIcon = findViewById(R.id.status_icon);
        statusText = findViewById(R.id.status_text);
        Integer.toHexString(getTextColor());
        statusText.setTextColor(getTextColor());
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        LinearLayout linearLayout = findViewById(R.id.tabs);
        // Outside the iOS-style launcher the status row is hidden and the tabs lose only their
        // bottom padding, keeping left, top and right.
        if (!Utilities.IS_IOS_LAUNCHER) {
            statusText.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
            paddingLeft = linearLayout.getPaddingLeft();
            paddingTop = linearLayout.getPaddingTop();
            paddingRight = linearLayout.getPaddingRight();
            linearLayout.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        }
        toggleButton.setColorFilter(getTextColor());
        // The text alpha is the same fraction passed to setAlpha below, while a Drawable takes 0
        // to 255; for example 0.5 gives 127.5, which the int cast truncates to 127.
        toggleButton.getDrawable().setAlpha((int) (getTextAlpha() * 255.0f));
        statusText.setAlpha((float) getTextAlpha());
    }

    /**
     * Returns i plus one when the intent resolves to an activity with a component for the current
     * user, and i unchanged otherwise, so callers can count the apps that resolved. The intent is
     * changed in place: its component is set to the resolved one before it is stored in the
     * ShortcutInfo.
     */
    public static int addRecentApp(AppDrawerView appDrawerView, IconCache iconCache, Intent intent, int i) {
        LauncherActivityInfoCompat launcherActivityInfoCompat = LauncherAppsCompat.getInstance(appDrawerView.context).resolveActivity(intent, UserHandleCompat.myUserHandle());
        if (launcherActivityInfoCompat != null && launcherActivityInfoCompat.getComponentName() != null) {
            ShortcutInfo shortcutInfo = new ShortcutInfo();
            intent.setComponent(launcherActivityInfoCompat.getComponentName());
            shortcutInfo.intent = intent;
            iconCache.getTitleAndIcon(shortcutInfo, launcherActivityInfoCompat.getComponentName(), launcherActivityInfoCompat, UserHandleCompat.myUserHandle(), false);
            AppItem appItem = new AppItem(shortcutInfo, shortcutInfo.title, launcherActivityInfoCompat.getComponentName().flattenToString(), shortcutInfo.getIcon(iconCache));
            // Example: with 8 recent and 3 overflow items, the new item becomes the fourth
            // overflow item. With 8 and 8 it is dropped, yet i is still incremented.
            if (appDrawerView.recentApps.size() < 8) {
                appDrawerView.recentApps.add(appItem);
            } else if (appDrawerView.overflowApps.size() < 8) {
                appDrawerView.overflowApps.add(appItem);
            }
            i++;
        }
        return i;
    }

    public final void scheduleRefresh() {
        if (!autoRefresh || !com.bumptech.glide.e_2.y(recentApps)) {
            Handler handler = this.handler;
            // Clearing every pending callback first keeps at most one delayed run queued, so
            // repeated calls restart the 5000 ms wait instead of stacking runs.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new androidx.appcompat.widget.e_2(this, 7), 5000);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRefresh();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.toggle_button) {
            // The button animates over 268 ms to 90 degrees when opening and back to 0 when
            // closing; animateExpand is given the second grid and the new state.
            boolean z = !expanded;
            expanded = z;
            RecyclerView toggleButton = expandedList;
            AppCompatImageView imageView = this.toggleButton;
            if (z) {
                imageView.animate().rotation(90.0f).setDuration(268L).start();
                animateExpand(toggleButton, true);
            } else {
                imageView.animate().rotation(0.0f).setDuration(268L).start();
                animateExpand(toggleButton, false);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void refresh(boolean darkText) {
        // Both adapters must be rebound after storing the flag, because onBindViewHolder reads
        // darkText only while binding.
        super.refresh(darkText);
        AppAdapter appAdapter = adapter1;
        if (appAdapter != null) {
            appAdapter.darkText = darkText;
            appAdapter.notifyDataSetChanged();
        }
        AppAdapter appAdapter2 = adapter2;
        if (appAdapter2 != null) {
            appAdapter2.darkText = darkText;
            appAdapter2.notifyDataSetChanged();
        }
    }

}
