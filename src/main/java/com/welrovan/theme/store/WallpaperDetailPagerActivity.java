package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import theme.model.WallpaperItem;
import theme.ui.DownloadHost;
import theme.ui.FrameListAdapter;
import theme.ui.PreviewClickListener;
import theme.ui.WallpaperPreviewAdapter;

/**
 * Store wallpapers side by side (extra "wallpapers", a list of WallpaperItem, from "position"),
 * each with a download button; a downloaded one opens the set screen.
 */
public class WallpaperDetailPagerActivity extends AppCompatActivity implements DownloadHost, PreviewClickListener {
    public static final int REQUEST_CODE = 1101;

    /** The screen's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final RecyclerView recycler;
        public final RecyclerView buttons;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            recycler = new RecyclerView(activity);
            recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            buttons = new RecyclerView(activity);
            buttons.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            root.addView(recycler, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    private Binding binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object list = getIntent().getSerializableExtra("wallpapers");
        if (list instanceof ArrayList) {
            wallpapers.addAll((ArrayList<WallpaperItem>) list);
        }
        binding = new Binding(this);
        setContentView(binding.root);
        WallpaperPreviewAdapter previews = new WallpaperPreviewAdapter(this, new ArrayList<Object>(wallpapers));
        previews.setListener(this);
        binding.recycler.setAdapter(previews);
        FrameListAdapter buttons = new FrameListAdapter(this, new ArrayList<Object>(wallpapers));
        buttons.setHost(this);
        binding.buttons.setAdapter(buttons);
        int position = getIntent().getIntExtra("position", 0);
        binding.recycler.scrollToPosition(position);
        binding.buttons.scrollToPosition(position);
    }

    public ArrayList<WallpaperItem> wallpaperList() {
        return wallpapers;
    }

    public Binding binding() {
        return binding;
    }
}
