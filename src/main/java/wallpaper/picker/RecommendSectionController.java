/*
 * Builds the recommended-wallpapers section. createSectionView inflates the section layout,
 * attaches a RecommendAdapter and an item decoration (both built with this controller) to a
 * horizontal RecyclerView, and fills two parallel lists, uriItems and pickerItems. When the static
 * recent lists hold entries they are copied in; otherwise three built-in resource URIs and three
 * resource ids are used. Availability is always true, and the release, pause and save-state hooks
 * do nothing.
 */
package wallpaper.picker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.SectionDataBinding;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;

import java.util.ArrayList;

public final class RecommendSectionController implements IconReleasable {
    /**
     * Static, so recent entries outlive any single controller and are shared by all instances;
     * sRecentUris holds URI strings, and sRecentIds is copied whole into pickerItems.
     */
    public static final ArrayList sRecentUris = new ArrayList<>();
    public static final ArrayList sRecentIds = new ArrayList<>();
    public WallpaperInfo selectedWallpaper;
    public SectionDataBinding dataBinding;
    public final LifecycleOwner lifecycleOwner;
    public final IconSettingsViewModel callbacks;
    public final RecommendViewModel viewModel;
    public final SectionContainer sectionCallback;
    public final WallpaperSectionController sectionController;
    public final Activity activity;
    public RecommendAdapter adapter;
    public WallpaperRecommendSectionView sectionView;
    public RecyclerView recyclerView;
    public final Context appContext;

    /**
     * Appended to in createSectionView and never cleared, so each call adds another full set of
     * entries.
     */
    public final ArrayList pickerItems;
    public final ArrayList uriItems;

    public RecommendSectionController(FragmentActivity _activity, LifecycleOwner owner, IconSettingsViewModel args, RecommendViewModel viewModel, SectionContainer _sectionCallback, WallpaperSectionController _sectionController) {
        this.pickerItems = new ArrayList();
        this.uriItems = new ArrayList();
        this.activity = _activity;
        this.lifecycleOwner = owner;
        this.callbacks = args;
        this.viewModel = viewModel;
        // The application context is kept for building resource URIs and the layout manager, so
        // those do not hold on to the activity.
        this.appContext = _activity.getApplicationContext();
        this.sectionCallback = _sectionCallback;
        this.sectionController = _sectionController;
    }

    @Override
    public final boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public final SectionView createSectionView(Context context) {
        // Inflated with no parent; the view and its RecyclerView are stored so later code can
        // reach them through this controller.
        WallpaperRecommendSectionView inflate = (WallpaperRecommendSectionView) LayoutInflater.from(context).inflate(2131559264, null);
        this.sectionView = inflate;
        this.recyclerView = (RecyclerView) inflate.findViewById(2131362955);
        RecommendAdapter adapter = new RecommendAdapter(this);
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        // Recent entries are used whenever any exist; the built-in samples appear only when
        // sRecentUris is empty.
        if (!sRecentUris.isEmpty()) {
            for (int i = 0; i < sRecentUris.size(); i++) {
                // Each stored string is parsed back into a Uri in order, so indexes match
                // sRecentUris.
                this.uriItems.add(Uri.parse((String) sRecentUris.get(i)));
            }
            this.pickerItems.addAll(sRecentIds);
        } else {
            // built-in sample wallpapers when nothing recent is known
            this.uriItems.add(Uri.parse("android.resource://" + appContext.getPackageName() + "/2131233641"));
            this.uriItems.add(Uri.parse("android.resource://" + appContext.getPackageName() + "/2131233642"));
            this.uriItems.add(Uri.parse("android.resource://" + appContext.getPackageName() + "/2131233643"));
            ArrayList arrayList = this.pickerItems;
            arrayList.add(Integer.valueOf(2131233649));
            arrayList.add(Integer.valueOf(2131233650));
            arrayList.add(Integer.valueOf(2131233652));
        }
        // A null entry is added after either branch, so uriItems is one longer than the URIs
        // copied in; for example, the three built-ins give a size of 4.
        this.uriItems.add(null);

        // Horizontal and not reversed, so the first list entry sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.appContext, LinearLayoutManager.HORIZONTAL, false));

        recyclerView.addItemDecoration(new RecommendItemDecoration(this));
        RecommendAdapter innerAdapter = this.adapter;
        // The adapter was attached before the lists were filled, so it is notified here to pick up
        // the new entries.
        if (innerAdapter != null) {
            innerAdapter.notifyDataSetChanged();
        }
        return this.sectionView;
    }
    @Override
    public final void release() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }
}
