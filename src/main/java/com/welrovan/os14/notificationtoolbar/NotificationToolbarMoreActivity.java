/*
 * A screen for choosing the entries shown in up to five toolbar slots. onCreate copies and sorts
 * the launcher's app list, then puts five built-in entries in front of the sorted apps. It reads
 * the saved semicolon-separated choice. For each of the first five saved names, it adds a tab to
 * the ViewPagerController, records the list position of the matching entry, and stores the name in
 * tabSelections under the slot tag. All five ListViews share one adapter over that list. ItemClick
 * finds the slot from the clicked row's parent tag and updates that tab's title, icon and stored
 * name.
 */
package com.welrovan.os14.notificationtoolbar;

import com.welrovan.os14.launcher.R;
import app.clicks.ClickHandler;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.customization.model.color.PetalParticle;
import com.android.customization.picker.theme.MultiActionClickListener;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.BaseThemeActivity;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

import app.notifications.ViewPagerController;
import app.notifications.ToolbarPageListener;
import app.notifications.AppListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@Deprecated
public class NotificationToolbarMoreActivity extends BaseThemeActivity {
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Maps a slot tag such as TAB_WIFI to the chosen entry's toolbarTag, or to its short component
	 * name.
	 */
	public HashMap tabSelections;
	public AppListAdapter adapter;
	public ListView allAppsListView;
	public ListView wifiListView;
	public ListView dataListView;
	public ListView batteryListView;
	public ListView boostListView;
	public ArrayList appInfos;
	/**
	 * Assigned in onCreate, before addToolbarEntry uses it.
	 */
	public NotificationToolbarMoreActivity activity;
    public View rootView;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;

		rootView = LayoutInflater.from(this).inflate(R.layout.activity_notiftoolbar_more, null);
		ViewGroup container = (ViewGroup) rootView.findViewById(R.id.notification_toolbar_more);
		ViewPager pager = (ViewPager) rootView.findViewById(R.id.notiftoolbar_more_viewpager);
		pager.setPageMargin(
				(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						16,
						getResources().getDisplayMetrics()
				)
		);
		final ViewPagerController controller = new ViewPagerController(this, container, pager);

		appInfos = LauncherAppState.getInstance(activity).getModel().mBgAllAppsList.data;
		// ArrayList.clone is a shallow copy, so sorting and inserting built-ins leave the model's
		// list unchanged, while the AppInfo objects themselves stay shared.
		appInfos = (ArrayList) appInfos.clone();
		// Sorting happens before the built-ins are added, so they sit at the top regardless of
		// name. Each call inserts at index 0, so the last call ends up first: 0 All apps, 1 Wifi,
		// 2 Data, 3 Battery, 4 Boost.
		Collections.sort(appInfos, LauncherModel.getAppNameComparator());

		addToolbarEntry(R.drawable.ic_boost, R.string.boost, "TAB_BOOST");
		addToolbarEntry(R.drawable.ic_battery, R.string.battery, "TAB_BATTERY");
		addToolbarEntry(R.drawable.ic_data, R.string.data, "TAB_DATA");
		addToolbarEntry(R.drawable.ic_wifi, R.string.wifi, "TAB_WIFI");
		addToolbarEntry(R.drawable.ic_allapps, R.string.all_apps, "TAB_ALL_APPS");

		tabSelections = new HashMap();

		String more = SettingData.getNotificationToolbarMore(activity);
		String[] toolbars = more.split(";");
		if (toolbars.length > 0) {
			for (int i = 0; i < toolbars.length; i++) {
				int index = 0;
				AppInfo appInfo = null;
				// Entries with a toolbarTag match on that tag; other entries match on their short
				// component name. The first match wins. With no match, index stays 0 and appInfo
				// stays null, so the tab is added without a title or icon.
				for (int j = 0; j < appInfos.size(); j++) {
					AppInfo entry = (AppInfo) appInfos.get(j);
					if (entry != null) {
						if (entry.toolbarTag != null) {
							if (TextUtils.equals(entry.toolbarTag, toolbars[i])) {
								index = j;
								appInfo = entry;
								break;
							}
						} else if (entry.componentName != null && TextUtils.equals(entry.componentName.flattenToShortString(), toolbars[i])) {
							index = j;
							appInfo = entry;
							break;
						}
					}
				}

				String tag = null;
				int resId = 0;
				// Save position i decides the slot: 0 All apps, 1 Wifi, 2 Data, 3 Battery, 4
				// Boost. Any saved names after the fifth are ignored by the break.
				if (i == 0) {
					tag = "TAB_ALL_APPS";
					resId = R.id.all_apps_listview;
				} else if (i == 1) {
					tag = "TAB_WIFI";
					resId = R.id.wifi_listview;
				} else if (i == 2) {
					tag = "TAB_DATA";
					resId = R.id.data_listview;
				} else if (i == 3) {
					tag = "TAB_BATTERY";
					resId = R.id.battery_listview;
				} else if (i == 4) {
					tag = "TAB_BOOST";
					resId = R.id.boost_listview;
				} else {
					if (i > 4) {
						break;
					}
					tag = "TAB_ALL_APPS";
					resId = R.id.all_apps_listview;
				}

				// Add a tab for this slot, showing the currently chosen entry
				LayoutInflater inflater = LayoutInflater.from(controller.context);
				ViewGroup tabContainer = controller.container;
				View tabView = inflater.inflate(2131559165, tabContainer, false);
				if (appInfo != null) {
					((TextView) tabView.findViewById(R.id.title)).setText(appInfo.title);
					((ImageView) tabView.findViewById(R.id.icon)).setImageBitmap(appInfo.iconBitmap);
				}
				tabView.setOnClickListener(controller.pageListener);
				// Position is the page count before this tab is added, so the tab for slot i gets
				// position i. It starts selected only if the pager is on that page.
				int position = controller.pageViews.size();
				tabView.setSelected(controller.viewPager.getCurrentItem() == position);
				controller.keyedItems.put(tabView, position);
				tabContainer.addView(tabView);
				// pageViews keeps each page's ListView id, and pageTags keeps the matched entry's
				// position, which the scroll step below reads back.
				controller.pageViews.add(Integer.valueOf(resId));
				controller.pageTags.add(Integer.valueOf(index));
				controller.pagerAdapter.notifyDataSetChanged();
				// The saved name is stored even when no entry matched it.
				tabSelections.put(tag, toolbars[i]);
			}
		}

		CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkbox);
		if (checkBox != null) {
			checkBox.setChecked(SettingData.getCommonEnableNotificationToolbar(activity));
			checkBox.setOnCheckedChangeListener(new PetalParticle(this, 1));
		}

		TextView resetButton = (TextView) rootView.findViewById(R.id.reset_default);
		resetButton.setOnClickListener(new MultiActionClickListener(this, 1));

		TextView doneButton = (TextView) rootView.findViewById(R.id.done);
		doneButton.setOnClickListener(new ClickHandler(this, 5));


		// A single adapter feeds all five lists, so one notifyDataSetChanged refreshes all of
		// them.
		if (adapter == null) {
			adapter = new AppListAdapter(this, appInfos);
		}

		allAppsListView = (ListView) rootView.findViewById(R.id.all_apps_listview);
		if (allAppsListView != null) {
			// Each list is tagged with its slot tag, and ItemClick reads this tag from a clicked
			// row's parent.
			allAppsListView.setTag("TAB_ALL_APPS");
			allAppsListView.setAdapter(adapter);
		}

		wifiListView = (ListView) rootView.findViewById(R.id.wifi_listview);
		if (wifiListView != null) {
			wifiListView.setTag("TAB_WIFI");
			wifiListView.setAdapter(adapter);
		}

		dataListView = (ListView) rootView.findViewById(R.id.data_listview);
		if (dataListView != null) {
			dataListView.setTag("TAB_DATA");
			dataListView.setAdapter(adapter);
		}

		batteryListView = (ListView) rootView.findViewById(R.id.battery_listview);
		if (batteryListView != null) {
			batteryListView.setTag("TAB_BATTERY");
			batteryListView.setAdapter(adapter);
		}

		boostListView = (ListView) rootView.findViewById(R.id.boost_listview);
		if (boostListView != null) {
			boostListView.setTag("TAB_BOOST");
			boostListView.setAdapter(adapter);
		}

		// Scrolls each page's list to the matched entry so the current choice is in view. For
		// example, a pageTags value of 7 calls setSelection(7) on that page's list.
		if (controller.viewPager != null && controller.pageViews != null && controller.pageViews.size() > 0) {
			for (int i = 0; i < controller.pageViews.size(); i++) {
				ListView listView = (ListView) controller.viewPager.findViewById(((Integer) controller.pageViews.get(i)).intValue());
				listView.setSelection(((Integer) controller.pageTags.get(i)).intValue());
			}
		}

		setContentView(rootView);
		pager.addOnPageChangeListener(new ToolbarPageListener(this));
	}

	/**
	 * Needs activity and appInfos to be set already, as onCreate arranges. Each call pushes the
	 * new entry to the front of the list.
	 */
	public final void addToolbarEntry(int resId, int stringId, String tag) {
		AppInfo appInfo = new AppInfo();
		Drawable drawable = activity.getResources().getDrawable(resId);
		appInfo.iconBitmap = Utilities.createIconBitmap(activity, drawable);
		appInfo.title = activity.getResources().getString(stringId);
		appInfo.toolbarTag = tag;
		appInfos.add(0, appInfo);
	}

	/**
	 * The parent's tag names the slot, giving tab index 0 to 4 in the order the tabs were added;
	 * an unknown tag falls back to DEFAULT_INDEX. For example, a row in the Wifi list has tag
	 * TAB_WIFI, so it maps to index 1 and the second tab's title and icon change.
	 */
	public void ItemClick(View view) {
		String tag = (String) ((View) view.getParent()).getTag();
		int index = DEFAULT_INDEX;
		if (TextUtils.equals(tag, "TAB_ALL_APPS")) {
			index = 0;
		} else if (TextUtils.equals(tag, "TAB_WIFI")) {
			index = 1;
		} else if (TextUtils.equals(tag, "TAB_DATA")) {
			index = 2;
		} else if (TextUtils.equals(tag, "TAB_BATTERY")) {
			index = 3;
		} else if (TextUtils.equals(tag, "TAB_BOOST")) {
			index = 4;
		}
		ViewGroup container = (ViewGroup) rootView.findViewById(R.id.notification_toolbar_more);
		View pageView = container.getChildAt(index);
		if (pageView != null) {
			AppInfo appInfo = (AppInfo) view.getTag();
			if (appInfo != null) {
				TextView title = (TextView) pageView.findViewById(R.id.title);
				title.setText(appInfo.title);
				ImageView icon = (ImageView) pageView.findViewById(R.id.icon);
				icon.setImageBitmap(appInfo.iconBitmap);
				// Stores the same kind of name that onCreate matches against: the toolbarTag for
				// built-ins, otherwise the short component name.
				String name = appInfo.toolbarTag != null ? appInfo.toolbarTag : appInfo.componentName.flattenToShortString();
				tabSelections.put(tag, name);
			}
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar up button, enabled in onCreateOptionsMenu, closes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics library sees each visit start and end.
		MobclickAgent.onPause(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Initialised at construction to this activity.
	 */
	public final android.content.Context context = this;
}
