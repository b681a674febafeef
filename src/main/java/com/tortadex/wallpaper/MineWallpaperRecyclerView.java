package com.tortadex.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import util.CacheDirs;

/** Grid of the wallpapers saved on this device (downloads and favourites), from startIndex on. */
public class MineWallpaperRecyclerView extends RecyclerView {
    public boolean isMineMode;
    public boolean showFavorites;
    public boolean showDownloads;
    public int startIndex;
    public final ArrayList<String> paths = new ArrayList<>();

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void loadWallpapers() {
        paths.clear();
        if (showDownloads) {
            ArrayList<app.theme.list.LocalWallpaper> saved = CacheDirs.listWallpapers();
            for (int i = startIndex; i < saved.size(); i++) {
                paths.add(saved.get(i).path);
            }
        }
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Glide.with(getContext()).load(paths.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
    }
}
