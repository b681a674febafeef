package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decorator.DispatchClickListener;
import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.ShortcutInfo;

import java.util.ArrayList;

/**
 * A super folder on the home screen: a block spanX by spanY cells showing the folder's apps in a
 * grid; the last cell opens the whole folder.
 */
public class FolderSuperLayout extends FrameLayout {
    public int spanX = 2;
    public int spanY = 2;
    public final int cellHeight;
    /** True while the swipe-open gesture has the folder open. */
    public boolean swiperOpen;
    public final RecyclerView list;
    public final SuperFolderRvAdapter adapter = new SuperFolderRvAdapter();

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellHeight = (int) (80 * getResources().getDisplayMetrics().density);
        list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, spanX * 2));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupShortcutItems(FolderInfo info) {
        adapter.items.clear();
        adapter.items.addAll(info.contents);
        adapter.notifyDataSetChanged();
    }

    /** The folder's apps, one cell each, and a last cell standing for the folder itself. */
    public final class SuperFolderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<ShortcutInfo> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight / 2));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView cell = (TextView) holder.itemView;
            cell.setText(position < items.size() ? items.get(position).title : "…");
            cell.setOnClickListener(new DispatchClickListener(FolderSuperLayout.this, position, this));
        }
    }

    /** Shows the folder as a spanX by spanY block. */
    public void updateGridLayout(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
        ((GridLayoutManager) list.getLayoutManager()).setSpanCount(spanX * 2);
        adapter.notifyDataSetChanged();
    }

    /** Shows the item's downloaded image as the folder background; none when it has no file. */
    public void updateBgFilePath(SuperFolderBgItem item) {
        if (item == null || item.filePath == null) {
            setBackground(null);
            return;
        }
        setBackground(Drawable.createFromPath(item.filePath));
    }
}
