package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.actions.DispatchClickListener;

/**
 * The live-wallpaper list of the store, sortable by the saved sort mode. Page 0 lists the
 * wallpapers, page 1 their groups; the tab bar above follows the pager.
 */
public class LiveWallpaperActivity extends AppCompatActivity {
    public static int sortMode;
    public final ArrayList items = new ArrayList();
    public final ArrayList groups = new ArrayList();
    public final ItemsAdapter adapter = new ItemsAdapter();
    public Views binding;

    public static final class Views {
        public ViewPager viewPager;
        public ThemeTab tabBar;
    }

    /** Rows named after the loaded wallpapers; the groups go to the second page. */
    public static class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList rows = new ArrayList();
        ItemsAdapter groupsPage;

        public void setData(ArrayList items, ArrayList groups) {
            rows.clear();
            rows.addAll(items);
            notifyDataSetChanged();
            if (groupsPage != null) {
                groupsPage.setData(groups, null);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(rows.get(position)));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.groupsPage = new ItemsAdapter();
        final RecyclerView[] pages = {list(adapter), list(adapter.groupsPage)};
        binding = new Views();
        binding.tabBar = new ThemeTab(this, null);
        binding.viewPager = new ViewPager(this);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.tabBar.bindViewPager(binding.viewPager);
        binding.tabBar.addTab(0, getString(R.string.live_wallpaper_tab_all), (View.OnClickListener) null);
        binding.tabBar.addTab(1, getString(R.string.live_wallpaper_tab_groups), (View.OnClickListener) null);
        binding.tabBar.selectTab(0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView sort = new TextView(this);
        sort.setText(R.string.live_wallpaper_sort_title);
        sort.setOnClickListener(new DispatchClickListener(this, 11));
        root.addView(sort);
        root.addView(binding.tabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(binding.viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private RecyclerView list(ItemsAdapter rows) {
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(rows);
        return view;
    }

    /**
     * Orders the items by the mode: 0 keeps the server order, 1 newest first (reverse of the
     * server order), 2 by name.
     */
    public static void sortItems(LiveWallpaperActivity activity, ArrayList items, int mode) {
        sortMode = mode;
        if (mode == 1) {
            java.util.Collections.reverse(items);
        } else if (mode == 2) {
            items.sort((a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
        }
        activity.adapter.notifyDataSetChanged();
    }
}
