/*
 * Lets the user choose and order the sidebar's widgets. onCreate applies a dark or light theme
 * from the isDark extra, builds the full item list and reads the saved semicolon-separated
 * selection from IconStore. It then derives the unselected items as those in the full list but not
 * in the saved selection. Two vertical lists are set up, the first with long-press dragging
 * through SidebarMoveCallback; both adapters receive this activity, whose public lists they can
 * reach. Cancel and Done get their own click handlers.
 */
package com.welrovan.os14.slidingmenu.custom;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.SwipeMenuRecyclerViewMostUsed;
import com.welrovan.os14.launcher.Utilities;
import com.weather.widget.WeatherTask;

import java.util.ArrayList;
import java.util.Arrays;

import sidebar.SidebarListAdapter;
import prefs.IconStore;
import app.weather.widget.ListDividerDecoration;
import app.weather.widget.MostUsedAdapter;
import app.weather.widget.SidebarMoveCallback;

public class SidebarEditActivity extends AppCompatActivity {
    /**
     * Set from the intent extra in onCreate; it chooses the theme, the bar colours and the divider
     * drawables.
     */
    public boolean isDark = false;
    public SwipeMenuRecyclerViewMostUsed mostUsedRecyclerView;
    public MostUsedAdapter mostUsedAdapter;
    public RecyclerView secondRecyclerView;
    public SidebarListAdapter secondAdapter;
    public Toolbar toolbar;

    /**
     * allItems is the fixed catalogue, selectedItems the saved order, and unselectedItems each
     * catalogue entry missing from the saved order; all three are filled once in onCreate.
     */
    public final ArrayList allItems = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public final ArrayList unselectedItems = new ArrayList();
    /**
     * Built with this activity when the activity is constructed, and attached to the first list as
     * its move listener.
     */
    public final SidebarMoveCallback itemMoveListener = new SidebarMoveCallback(this);

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDark = getIntent().getBooleanExtra("isDark", false);
        // setTheme runs before setContentView, so the inflated layout uses the chosen theme.
        setTheme(isDark ? R.style.Theme_Edge_transparent_status_dark : R.style.Theme_Edge_transparent_status);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The same colour choice as the toolbar background below, both picked by isDark.
            window.setStatusBarColor(isDark ? Color.parseColor("#222222") : Color.parseColor("#42a5f5"));
        }

        setContentView(R.layout.activity_sidebar_edit);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Widget edit");
            toolbar.setTitleTextColor(Color.WHITE);
        }
        toolbar.setBackgroundColor(isDark ? Color.parseColor("#222222") : Color.parseColor("#42a5f5"));

        // The weather key depends on Utilities.IS_IOS_LAUNCHER, so only one of the two weather
        // keys is ever offered.
        allItems.add(Utilities.IS_IOS_LAUNCHER ? "weather" : "weather_os14");
        allItems.add("recent");
        allItems.add("calendar");
        allItems.add("clock");
        allItems.add("text_clock");
        allItems.add("news");

        // The saved value is one string of keys joined by ';'. For example, "recent;clock" selects
        // recent and clock in that order, leaving the weather key, calendar, text_clock and news
        // unselected. An empty string splits into a single empty entry that matches nothing, so
        // every catalogue item ends up unselected.
        String pr = IconStore.getInstance(this).getString(R.string.sidebar_pref_name, "sidebar_pref_name", "sidebar_list_cfg");
        String[] prs = pr.split(";");
        selectedItems.addAll(Arrays.asList(prs));
        // remove(Object) drops only the first "theme" entry from the saved selection.
        selectedItems.remove("theme");
        for (int i = 0; i < allItems.size(); i++) {
            // Keys in the saved string that aren't in the catalogue stay in selectedItems; only
            // catalogue entries can land in unselectedItems.
            if (!selectedItems.contains(allItems.get(i))) {
                unselectedItems.add((String) allItems.get(i));
            }
        }

        allItems.toString();
        selectedItems.toString();
        unselectedItems.toString();

        mostUsedRecyclerView = findViewById(R.id.mostRecycler);
        mostUsedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mostUsedRecyclerView.setHasFixedSize(true);
        mostUsedRecyclerView.setNestedScrollingEnabled(false);
        mostUsedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(getApplicationContext());
        dividerDecoration.setDrawable(getResources().getDrawable(isDark ? R.drawable.custom_divider_dark : R.drawable.custom_divider));
        mostUsedRecyclerView.addItemDecoration(dividerDecoration);
        // Only the first list is given long-press dragging and the move listener.
        mostUsedRecyclerView.setLongPressDragEnabled();
        mostUsedRecyclerView.setOnItemMoveListener(itemMoveListener);

        secondRecyclerView = findViewById(R.id.secondRecycler);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        secondRecyclerView.setHasFixedSize(true);
        secondRecyclerView.setNestedScrollingEnabled(false);
        secondRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dividerDecoration = new ListDividerDecoration(getApplicationContext());
        dividerDecoration.setDrawable(getResources().getDrawable(isDark ? R.drawable.custom_divider_dark : R.drawable.custom_divider));
        secondRecyclerView.addItemDecoration(dividerDecoration);

        mostUsedAdapter = new MostUsedAdapter(this);
        mostUsedRecyclerView.setAdapter(mostUsedAdapter);
        secondAdapter = new SidebarListAdapter(this);
        secondRecyclerView.setAdapter(secondAdapter);

        View cancel = findViewById(R.id.btnCancel);
        View done = findViewById(R.id.btnDone);
        cancel.setOnClickListener(new ClickDispatcher(this, 11));
        done.setOnClickListener(new WeatherTask(this, 10));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static int editMode;
}
