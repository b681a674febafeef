/*
 * Lists online themes of one category in a grid, with the category name taken from the
 * "wallpaper_data" extra. loadThemes parses the theme config JSON into ThemeItems and keeps those
 * not yet downloaded whose first category matches. onCreate then builds the grid adapter over that
 * same list. A receiver for theme install and uninstall broadcasts lives from onCreate to
 * onDestroy, where the list is also cleared and the adapter released.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.BluetoothStateReceiver;
import com.bumptech.glide.f;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.theme.list.ThemeGridAdapter;

import model.ThemeItem;

import org.json.JSONArray;
import org.json.JSONObject;

import util.CacheDirs;

public class ThemeEachCategoryActivity extends AppCompatActivity implements View.OnClickListener {

	public static final int DEFAULT_STATE = 0;
    public GridView gridView;
    public ArrayList themes;
    public LinearLayout backButton;
    public String category;
    public TextView titleView;
    public ThemeGridAdapter themeAdapter;
    public ProgressDialog loadingDialog;
    /**
     * Keeps counting across loadThemes calls, so theme positions keep rising instead of restarting
     * at zero on a reload.
     */
    public int themeCounter = 0;
    public String configJson;
    public final Handler handler = new Handler();
    public BluetoothStateReceiver themeReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CacheDirs.init();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_by_category);
		// setStatusBarColor exists from API 21, hence the version check around the status bar
		// setup.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(67108864);
			window.addFlags(Integer.MIN_VALUE);
			window.setStatusBarColor(getResources().getColor(R.color.pink));
		}
	    backButton = (LinearLayout)findViewById(R.id.back_button);
	    titleView = (TextView)findViewById(R.id.theme_detail_title);
	    gridView = (GridView)findViewById(2131363447);
		category = (String)getIntent().getSerializableExtra("wallpaper_data");
        titleView.setText(category);
        // Runs synchronously and must finish before the adapter is built, since the adapter takes
        // the themes list filled here.
        loadThemes();
        backButton.setOnClickListener(this);
        if (themeAdapter != null) {
			themeAdapter.release();
		}
        themeAdapter = new ThemeGridAdapter(this, themes);
        themeAdapter.fromStore = true;
        gridView.setNumColumns(getResources().getInteger(R.integer.theme_store_column_number));
        gridView.setAdapter(themeAdapter);
        themeReceiver = new BluetoothStateReceiver(this, 4);
        // One receiver object is registered under two filters; the single unregisterReceiver call
        // in onDestroy removes both registrations.
        ContextCompat.registerReceiver(this, themeReceiver, new IntentFilter("com.welrovan.themeaction_uninstalled_theme"), 4);
        ContextCompat.registerReceiver(this, themeReceiver, new IntentFilter("com.welrovan.themeaction_installed_theme"), 4);
        MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_click_category_para");
    }

	@Override
	public void onClick(View v) {
		int i = v.getId();

		if (i == R.id.back_button) {
			finish();
		}

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (themes != null) {
			themes.clear();
		}
		if (themeAdapter != null) {
			themeAdapter.release();
		}
		unregisterReceiver(themeReceiver);
	}

    /**
     * Reuses the existing list object when there is one, so an adapter already holding it sees the
     * new contents.
     */
    public final void loadThemes() {
		if (themes != null) {
			themes.clear();
		}
		else {
			themes = new ArrayList();
		}
		// With no config JSON, or if fetching it throws, the list simply stays empty.
		configJson = null;

		try {
			configJson = ThemeConfigService.getThemesJson();
		}
		catch (Exception ignored) {
		}

		if (configJson != null) {
			ArrayList filteredThemes = new ArrayList<>();
			try {
				JSONObject json = new JSONObject(configJson);
				JSONArray themeArray = json.getJSONArray("themes");

				for (int i = 0; i < themeArray.length(); i++) {
					JSONObject themeItem = themeArray.getJSONObject(i);
					ThemeItem theme = new ThemeItem();
					ArrayList category = theme.categories;
					ArrayList preview = theme.previews;
					theme.name = themeItem.optString("theme_name");
					theme.savePath = f.d_3;
					theme.zipSize = themeItem.optDouble("zip_size");
					theme.isPrime = themeItem.optInt("prime_tag") == 1;
					// In that launcher package every theme is marked prime, whatever its
					// prime_tag.
					if ("com.welrovan.os.launcher".equals(getPackageName())) {
						theme.isPrime = true;
					}
					theme.id = themeItem.optInt("theme_id");
					theme.likeCount = themeItem.optInt("theme_like");
					preview.clear();
					// getJSONArray throws when theme_preview or category_name is missing. The
					// catch below then ends the whole load, and no theme reaches the list, because
					// matches are only copied after this loop.
					JSONArray previews = themeItem.getJSONArray("theme_preview");
					for (int j = 0; j < previews.length(); j++) {
						String url = previews.getString(j);
						// Allowed characters, including %, stay as they are, so existing escapes
						// are not encoded twice; a space becomes %20, so "a b.zip" turns into
						// "a%20b.zip".
						preview.add(Uri.encode(url, "-![.:/,%?&=]"));
					}
					if (!preview.isEmpty()) {
						theme.previewUrl = (( String ) preview.get(0));
					}
					category.clear();
					JSONArray categories = themeItem.getJSONArray("category_name");
					for (int j = 0; j < categories.length(); j++) {
						category.add(categories.getString(j));
					}
					if (!category.isEmpty()) {
						theme.category = (( String ) category.get(0));
					}
					theme.newHotTag = themeItem.optInt("new_hot_tag");
					String themeUrl = themeItem.optString("zip_url");
					theme.zipUrl = Uri.encode(themeUrl, "-![.:/,%?&=]");
					theme.online = true;
					theme.packageName = (("com.welrovan.theme." + theme.name));
					String themeName = theme.packageName;
					// "com.welrovan.theme." is 19 characters long, so this yields theme.name
					// again.
					String installedThemeDir = themeName.substring(19);
					// The name is appended to savePath with no separator added; a theme counts as
					// downloaded when that path exists, and only missing ones are kept.
					File themeDirectory = new File(theme.savePath + installedThemeDir);

					// only themes that are not downloaded yet
					if (!themeDirectory.exists()) {
						int num = themeCounter++;
						theme.position = num;
						filteredThemes.add(theme);
					}
				}

				for (int i = 0; i < filteredThemes.size(); i++) {
                    ThemeItem theme = (( ThemeItem ) filteredThemes.get(i));
					// Here category is the screen's field again, trimmed and compared ignoring
					// case with each theme's first category. " Cute " matches "cute", and a theme
					// with no categories has a null category and never matches.
					if (category.trim().equalsIgnoreCase(theme.category)) {
						themes.add(theme);
					}
				}

				Random random = new Random();
				// nextInt(4) yields 0 to 3, so about one load in four is shuffled and the rest
				// keep config order.
				int randomInt = random.nextInt(4);
				if (randomInt == 0) {
					Collections.shuffle(themes);
				}
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
    }

	/** How many category screens are open; read when a theme list load ends. */
	public static int instanceCount;
}
