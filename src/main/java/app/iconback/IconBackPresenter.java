/*
 * Drives the icon-back section of the picker. It inflates the section view, observes the section's
 * option list, and pages the options through a ViewPager2, with columnCount options per page and
 * one indicator dot per page. onChanged rebuilds the shared options list from the observed data,
 * redraws the dots and refreshes the OptionAdapter, which reads options, selectedOptions,
 * selectedOption and columnCount directly from this presenter. Taps end in saveSelection, which
 * hands selectedOptions to IconBackStorage. createView must run before onChanged, because
 * onChanged writes into sectionView and countText.
 */
package app.iconback;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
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

import app.R;
import app.clicks.DispatchCallbacks;
import wallpaper.picker.SectionController;
import wallpaper.picker.SectionViewModel;
import wallpaper.picker.RecommendViewModel;

import com.android.billingclient.api.k0_2;
import com.android.customization.model.color.FilterPredicate;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.picker.iconback.IconBackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.bumptech.glide.e_2;
import com.bumptech.glide.manager.v_2;

import java.util.stream.Stream;

import java.util.ArrayList;

public final class IconBackPresenter implements SectionController, Observer {
    public final Activity activity;
    public OptionAdapter adapter;
    public final SectionViewModel dataSource;
    public final DispatchCallbacks callback;
    public TextView countText;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Options currently shown, in display order. onChanged rebuilds this list, and OptionAdapter
     * reads it by index.
     */
    public final ArrayList options = new ArrayList();
    public final RecommendViewModel provider;
    /**
     * Options the user has applied. saveSelection saves this list as a whole, OptionAdapter marks
     * cells by matching backTitle and index against its entries, and its size feeds the
     * applied-count label.
     */
    public final ArrayList selectedOptions = new ArrayList();
    /**
     * The option whose row is highlighted when per-row selection is used; it is null when nothing
     * is selected.
     */
    public IconBackOption selectedOption;
    public final IconBackStorage store;
    public IconBackSectionView sectionView;

    
    // setting pager2
    public ViewPager2 pager;
    /**
     * Options per pager page. Every page count and row index divides by it, so it must not be
     * zero; the constructor replaces the default with a value from the activity's resources.
     */
    public int columnCount = 2;

    public IconBackPresenter(FragmentActivity activity, IconBackStorage store, RecommendViewModel provider,
                      SectionViewModel dataSource, LifecycleOwner lifecycle) {
        this.store = store;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        
        this.provider = provider;
        this.dataSource = dataSource;
        this.lifecycleOwner = lifecycle;
        this.columnCount = activity.getResources().getInteger(2131427338);
        this.callback = new DispatchCallbacks(this, 24);
    }
    
    /**
     * Saves the whole selectedOptions list through the store, with a k0_2 callback that wraps this
     * presenter.
     */
    public static void saveSelection(IconBackPresenter presenter) {
        ArrayList options = presenter.selectedOptions;
        if (options != null) {
            k0_2 callback = new k0_2(presenter, 12);
            presenter.store.saveOptions(options, callback);
        }
    }
    

    @Override
    public SectionView createView(Context context) {
        sectionView = (IconBackSectionView)LayoutInflater.from(context).inflate(R.layout.section_icon_back, null);
        countText = sectionView.findViewById(R.id.iconback_applay_count);
        int maxCount = context.getResources().getInteger(2131427413);
        final ArrayList selected = this.selectedOptions;
        // The applied-count label is filled in only when this resource value is greater than 1;
        // otherwise countText keeps its layout text.
        if (maxCount > 1) {
            countText.setText(context.getResources().getString(R.string.iconback_applied_count, selected.size(), context.getResources().getInteger(R.integer.iconback_max_size)));
        }

        this.pager = sectionView.findViewById(R.id.iconback_content_pager);
        ((MutableLiveData) dataSource.lazyLiveData.getValue()).observe(lifecycleOwner, this);
        adapter = new OptionAdapter(this);
        pager.setAdapter(adapter);
        
        // Ceiling division: 5 options with 2 columns give 2 + 1 = 3 pages, and 4 options give
        // exactly 2. The count uses the options as they stand now, and onChanged recomputes it
        // after each refill.
        int pageCount = options.size() / columnCount +
                (options.size() % columnCount > 0 ? 1 : 0);
        LinearLayout indicatorLayout = (LinearLayout) sectionView.findViewById(R.id.iconback_indicator_layout);
        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.iconback_indicator_width);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.iconback_indicator_height);
        // Cleared first so repeated calls don't pile up dots.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView ivIndicator = new ImageView(context);
            indicatorLayout.addView(ivIndicator, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            ivIndicator.setImageResource(R.drawable.regin_setting_item_selector);
            // Every dot gets the same drawable and tint; IndicatorPageListener tells the current
            // dot apart by its selected state and alpha.
            ivIndicator.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.iconback_indicator_highlight_stroke_color)));
        }
        // Set before the v_2 task runs, so any saveOptions call from here on writes to the preview
        // key instead of the live one.
        store.mPreviewMode = true;
        (new v_2(store, 16)).run();
        pager.registerOnPageChangeCallback(new IndicatorPageListener(indicatorLayout));
        // When the e_2.y check on the selection passes, the pager opens the page of the first
        // option sharing the first selected option's backTitle; index 5 with 2 columns is page 2.
        // The pageCount guard skips indexes beyond the pages the dots were built for.
        if (e_2.y(selected)) {
            IconBackOption selectedOption = (IconBackOption) selected.get(0);
            for (int i = 0; i < options.size(); i++) {
                if (TextUtils.equals(selectedOption.backTitle, ((IconBackOption) options.get(i)).backTitle)) {
                    int pageIndex = i / columnCount;
                    if (pageIndex < pageCount) {
                        pager.setCurrentItem(pageIndex);
                        break;
                    }
                }
            }
        }
        return sectionView;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        options.clear();
        // Options are cleared before the refill because NodeBeanConsumer appends to this same
        // list. Only entries passing FilterPredicate(2) become options, and they keep their stream
        // order.
        Stream stream = list.stream().filter(new FilterPredicate(2));
        stream.forEach(new NodeBeanConsumer(this));
        androidx.activity.result.b_2 callback = new androidx.activity.result.b_2(this, 4);
        
        store.getClass();
        androidx.core.content.res.a_2 task = new androidx.core.content.res.a_2(6, store, callback);
        // Runs on the storage's single-thread executor, so it starts only after any task submitted
        // there earlier.
        IconBackStorage.sExecutor.submit(task);
        
        // Same ceiling division as in createView, now over the refilled options.
        int pageCount = options.size() / columnCount +
                (options.size() % columnCount > 0 ? 1 : 0);
        LinearLayout indicatorLayout = sectionView.findViewById(R.id.iconback_indicator_layout);
        final Context context = this.context;
        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.iconback_indicator_width);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.iconback_indicator_height);
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView ivIndicator = new ImageView(context);
            indicatorLayout.addView(ivIndicator, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            ivIndicator.setImageResource(R.drawable.regin_setting_item_selector);
            ivIndicator.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.iconback_indicator_highlight_stroke_color)));
        }    
        
        // adapter stays null until createView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (context.getResources().getInteger(2131427413) > 1) {
            final ArrayList selected = this.selectedOptions;
            int size = selected.size();
            final ArrayList options = this.options;
            // A lone selection that is the very same object as the first option (reference
            // comparison) is shown as 0 applied. For example, selected [opt0] with options [opt0,
            // opt1] displays 0, while [opt1] displays 1.
            if (selected.size() == 1 && !options.isEmpty() && selected.get(0) == options.get(0)) {
                size = 0;
            }
            countText.setText(context.getResources().getString(R.string.iconback_applied_count, size, context.getResources().getInteger(R.integer.iconback_max_size)));
        }


    }


    @Override
    public void onLeave() {

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void release() {

    }


}
