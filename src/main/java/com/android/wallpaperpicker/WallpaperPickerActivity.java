package com.android.wallpaperpicker;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.android.wallpaper.R;

/**
 * The wallpaper picker: a main panel of choices; a picked image is previewed at the top of the
 * item list, with a footer button that sets it.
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
        detailFooter.setOnClickListener(v -> loadImage(pickedUri, this::finish, true));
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
        showingDetail = true;
        // The preview goes first in the item list; going back removes it again.
        cropView = new ImageView(this);
        cropView.setAdjustViewBounds(true);
        itemContainer.addView(cropView, 0);
        loadImage(uri, null, apply);
    }

    /** Enables the set-wallpaper footer once a load has succeeded. */
    public void updateState(boolean loaded) {
        detailFooter.setEnabled(loaded);
    }

    public static int K;
    /** The swatch showing the chosen color wallpaper, when the screen has one. */
    public View C;
}
