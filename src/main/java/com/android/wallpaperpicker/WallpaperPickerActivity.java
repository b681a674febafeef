package com.android.wallpaperpicker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.R;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.clicks.AnimatorHolder;
import app.launcher.ColorResolver;
import app.preview.BitmapPreviewSource;
import app.preview.WallpaperApplyCallback;
import app.ui.ClickHandler;
import asset.ImageAsset;
import wallpaper.picker.GalleryCategory;
import wallpaper.picker.ResolveInfoCategory;
import wallpaper.picker.ResolveInfoComparator;
import wallpaper.picker.WallpaperCategory;

/**
 * The wallpaper picker: a main panel of categories (gallery, live wallpapers, the other apps that set
 * wallpapers); a picked image is previewed at the top of the item list, with a footer button that
 * opens it in the cropper, which sets it.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    public boolean showingDetail;
    public View mainPanel;
    public View mainHeader;
    public View detailPanel;
    public View detailHeader;
    public View detailFooter;
    public View backButton;
    public ScrollView scrollView;
    public android.widget.HorizontalScrollView tabScroller;
    public ViewGroup itemContainer;
    public Uri pickedUri;
    public final ArrayList<WallpaperCategory> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainPanel = findViewById(R.id.main_panel);
        mainHeader = findViewById(R.id.main_header);
        detailPanel = findViewById(R.id.detail_panel);
        detailHeader = findViewById(R.id.detail_header);
        detailFooter = findViewById(R.id.detail_footer);
        backButton = findViewById(R.id.back_button);
        scrollView = findViewById(R.id.wallpaper_scroll);
        tabScroller = findViewById(R.id.tab_scroller);
        itemContainer = findViewById(R.id.wallpaper_item_container);
        backButton.setOnClickListener(new ClickHandler(this, 14));
        detailFooter.setOnClickListener(v -> startActivityForResult(
                new Intent(this, WallpaperCropperActivity.class).setData(pickedUri), 1));
        addCategory(new GalleryCategory(getString(R.string.gallery_title), "gallery"));
        addCategory(new WallpaperCategory(getString(R.string.edit_live_wallpaper_title), "live", 300) {
            @Override
            public ImageAsset loadWallpaperItem(Context context) {
                return null;
            }

            @Override
            public void launch(FragmentActivity activity) {
                activity.startActivity(new Intent(activity, LiveWallpaperActivity.class));
            }
        });
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0);
        Collections.sort(apps, new ResolveInfoComparator(getPackageManager(), 0));
        for (ResolveInfo info : apps) {
            if (!getPackageName().equals(info.activityInfo.packageName)) {
                addCategory(new ResolveInfoCategory(this, info, info.activityInfo.name));
            }
        }
    }

    private void addCategory(WallpaperCategory category) {
        categories.add(category);
        // A category with a picture (the gallery's newest) shows it as a tile, cut to the screen's shape.
        ImageAsset item = category.loadWallpaperItem(this);
        if (item != null) {
            ImageView tile = new ImageView(this);
            int size = (int) (category.getIconSize() * getResources().getDisplayMetrics().density);
            tile.setOnClickListener(v -> category.launch(this));
            ((ViewGroup) mainPanel).addView(tile, new ViewGroup.LayoutParams(size, size));
            int color = ColorResolver.resolveColor(this, android.R.attr.colorSecondary);
            item.resolveSize(this, new WallpaperApplyCallback(item, this, tile, color, null, false, new ColorDrawable(color)));
        }
        TextView row = new TextView(this);
        row.setText(category.key);
        row.setCompoundDrawablesWithIntrinsicBounds(category.getIcon(this), null, null, null);
        row.setOnClickListener(v -> category.launch(this));
        ((ViewGroup) mainPanel).addView(row);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        } else if (data != null) {
            new AnimatorHolder(this, 1).onActivityResult(data.getData());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_picker;
    }

    /** Shows the picked image in the detail panel; with apply it is set as the wallpaper at once. */
    public void loadWallpaper(Uri uri, boolean apply) {
        pickedUri = uri;
        mainPanel.setVisibility(View.GONE);
        mainHeader.setVisibility(View.GONE);
        detailPanel.setVisibility(View.VISIBLE);
        detailHeader.setVisibility(View.VISIBLE);
        detailFooter.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        showingDetail = true;
        // The preview goes first in the item list; going back removes it again.
        cropView = new ImageView(this);
        cropView.setAdjustViewBounds(true);
        itemContainer.addView(cropView, 0);
        if (apply) {
            loadImage(uri, null, true);
        } else {
            new BitmapPreviewSource(this, uri).loadPreview(this, cropView,
                    ColorResolver.resolveColor(this, android.R.attr.colorSecondary),
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.f(4, this, null));
        }
    }

    /** Enables the set-wallpaper footer once a load has succeeded. */
    public void updateState(boolean loaded) {
        detailFooter.setEnabled(loaded);
    }

    public static int K;
    /** The swatch showing the chosen color wallpaper, when the screen has one. */
    public View C;
}
