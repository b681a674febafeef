/*
 * Owns the state behind the icon decoration section and builds its view: the option list fed to
 * the pager, the user's picks, the adapter and the page indicator dots. createSectionView inflates
 * the section and attaches an IconDecAdapter. It then builds one dot per page, puts the writer
 * into preview mode and subscribes this object to the source's LiveData. Each onChanged call
 * rebuilds optionPairs from the new list, submits a background task on the writer's executor,
 * rebuilds the dots and refreshes the adapter. createSectionView has to run before onChanged or
 * refreshDelayed, because both read sectionView.
 */
package app.decorator;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import wallpaper.picker.IconReleasable;
import wallpaper.picker.RecommendViewModel;
import wallpaper.picker.SectionViewModel;

import com.android.customization.model.color.DispatchRunnable;
import com.android.customization.model.color.FilterPredicate;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import app.R;
import com.android.wallpaper.picker.SectionView;


import java.util.ArrayList;

public final class ViewState implements IconReleasable, Observer {
	/**
	 * Options in display order; the adapter pairs consecutive entries onto one page.
	 */
	public final ArrayList optionPairs = new ArrayList<>();
	/**
	 * Per-icon picks that the adapter reads as IconDecOption and matches by index and title.
	 */
	public final ArrayList decOptions = new ArrayList<>();

	/**
	 * The runnable last posted by refreshDelayed, kept so that the next call can cancel it.
	 */
	public androidx.appcompat.widget.e_2 pendingRunnable;
	public final Activity activity;

	public final IconDecorWriter settings;

	public IconDecoratorSectionView sectionView;
	public IconDecAdapter adapter;

	public final Context appContext;
	/**
	 * Whole-option pick, compared with equals when the split flag is off.
	 */
	public IconDecOption selectedOption;
	public final DecorOptionsListener bitmapCallback;
	public final RecommendViewModel dataSource;
	public final SectionViewModel source;
	public final LifecycleOwner lifecycleOwner;
	public ViewPager2 pager;

	public TextView title;

	public ViewState(FragmentActivity fragmentActivity, IconDecorWriter iconDecorWriter, RecommendViewModel recommendViewModel, SectionViewModel parentSource, LifecycleOwner lifecycleOwnerInstance) {
		settings = iconDecorWriter;
		activity = fragmentActivity;
		appContext = fragmentActivity.getApplicationContext();
		dataSource = recommendViewModel;
		source = parentSource;
		lifecycleOwner = lifecycleOwnerInstance;
		bitmapCallback = new DecorOptionsListener(this);
	}

	/**
	 * Debounces refreshes: each call removes the previously posted runnable and posts a new one
	 * 100 ms later, so a burst of calls ends in a single run after the last call.
	 */
	public static void refreshDelayed(ViewState viewState) {
		if (viewState.decOptions != null) {
			androidx.appcompat.widget.e_2 previous = viewState.pendingRunnable;
			if (previous != null) {
				viewState.sectionView.removeCallbacks(previous);
			}
			viewState.pendingRunnable = new androidx.appcompat.widget.e_2(viewState, 10);
			viewState.sectionView.postDelayed(viewState.pendingRunnable, 100L);
		}
	}

	@Override // wallpaper.picker.IconReleasable
	public final SectionView createSectionView(Context context) {
		sectionView = (IconDecoratorSectionView) LayoutInflater.from(context).inflate(R.layout.section_view_decor_icons, (ViewGroup) null);
		pager = sectionView.findViewById(R.id.view_pager);
		title = sectionView.findViewById(R.id.title);
		// The title shows the current size of decOptions against decor_option_count, and only when
		// that count is above one.
		if (context.getResources().getInteger(R.integer.decor_option_count) > 1) {
			title.setText(context.getResources().getString(R.string.decor_option_count_msg, Integer.valueOf(decOptions.size()), Integer.valueOf(context.getResources().getInteger(R.integer.decor_option_count))));
		}
		adapter = new IconDecAdapter(this);
		pager.setAdapter(adapter);
		// Uses the same round-up page count as the adapter; for example, 3 options give 2 dots.
		int pageCount = optionPairs.size() / 2 + optionPairs.size() % 2;
		LinearLayout linearLayout = sectionView.findViewById(R.id.indicator_container);
		int dimension = (int) context.getResources().getDimension(R.dimen.card_preview_indicator_width);
		int dimension2 = (int) context.getResources().getDimension(R.dimen.card_preview_indicator_height);
		// Cleared first so that repeated calls do not stack extra dots.
		linearLayout.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			ImageView imageView = new ImageView(context);
			linearLayout.addView(imageView, new ViewGroup.LayoutParams(dimension, dimension2));
			imageView.setImageResource(R.drawable.ic_indicator);
			imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.dot_not_selected)));
		}
		pager.registerOnPageChangeCallback(new PageIndicatorCallback(linearLayout));
		IconDecorWriter iconDecorWriter = settings;
		// Preview mode is set on the writer before the dispatch runnable runs with it.
		iconDecorWriter.preview = true;
		new DispatchRunnable(iconDecorWriter, 13).run();
		((MutableLiveData) source.lazyLiveData.getValue()).observe(lifecycleOwner, this);
		return sectionView;
	}

	/**
	 * The section is shown for every context.
	 */
	@Override // wallpaper.picker.IconReleasable
	public final boolean shouldShow(Context context) {
		return true;
	}

	@Override // wallpaper.picker.IconReleasable
	public final void reset() {
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object var1) {
		ArrayList list = (ArrayList) var1;
		// optionPairs is emptied before the new list's filtered elements are passed to
		// NodeBeanConsumer, so entries from an earlier list do not remain.
		optionPairs.clear();
		list.stream().filter(new FilterPredicate(1)).forEach(new NodeBeanConsumer(this));
		DecorOptionsListener listener = new DecorOptionsListener(this);
		IconDecorWriter writer = settings;
		androidx.window.layout.adapter.sidecar.b_2 task = new androidx.window.layout.adapter.sidecar.b_2(5, writer, listener);
		// The task runs on the writer's shared executor, so its listener can be called after this
		// method returns.
		IconDecorWriter.executor.submit(task);
		// Dots are rebuilt because the new list can change the page count.
		int pageCount = optionPairs.size() / 2 + optionPairs.size() % 2;
		LinearLayout linearLayout = (LinearLayout) sectionView.findViewById(R.id.indicator_container);
		int dimension = (int) appContext.getResources().getDimension(R.dimen.card_preview_indicator_width);
		int dimension2 = (int) appContext.getResources().getDimension(R.dimen.card_preview_indicator_height);
		linearLayout.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			ImageView imageView = new ImageView(appContext);
			linearLayout.addView(imageView, new ViewGroup.LayoutParams(dimension, dimension2));
			imageView.setImageResource(R.drawable.ic_indicator);
			imageView.setImageTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.dot_not_selected)));
		}
		// adapter stays null until createSectionView has run.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override // wallpaper.picker.IconReleasable
	public final void onSaveInstanceState(Bundle bundle) {
	}

	@Override // wallpaper.picker.IconReleasable
	public final void release() {
	}

}
