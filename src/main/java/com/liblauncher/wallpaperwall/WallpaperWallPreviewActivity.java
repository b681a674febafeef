package com.liblauncher.wallpaperwall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import tasks.SnowParticle;
import tasks.TaskRunnable;

/**
 * The wallpaper wall: the pictures saved in the app's "wallpaper_wall" folder in a grid, with their
 * count; they are listed off the main thread and shown by TaskRunnable 13.
 */
public class WallpaperWallPreviewActivity extends AppCompatActivity {
    public static class Binding {
        public ProgressBar progressView;
        public TextView countText;
        public LoadMoreRecyclerView wallpaperList;
    }

    public final Binding binding = new Binding();
    public final ArrayList<File> wallpapers = new ArrayList<>();
    /** Paths of the pictures the user added, copied into the wall folder by RunnableTask 6. */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, parent.getResources().getDisplayMetrics().widthPixels / 2));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(wallpapers.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding.countText = new TextView(this);
        root.addView(binding.countText);
        FrameLayout content = new FrameLayout(this);
        binding.wallpaperList = new LoadMoreRecyclerView(this);
        binding.wallpaperList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.wallpaperList.setAdapter(adapter);
        content.addView(binding.wallpaperList);
        binding.progressView = new ProgressBar(this);
        content.addView(binding.progressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        binding.progressView.setVisibility(View.VISIBLE);
        new Thread(() -> {
            File[] files = new File(getFilesDir(), "wallpaper_wall").listFiles();
            ArrayList<File> found = new ArrayList<>();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        found.add(file);
                    }
                }
            }
            runOnUiThread(() -> {
                wallpapers.clear();
                wallpapers.addAll(found);
                new TaskRunnable(new SnowParticle(this, 13), 13).run();
            });
        }).start();
    }
}
