package com.welrovan.theme.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

import app.notifications.MessageHandler;
import app.theme.list.FilterApplyListener;
import app.theme.list.ThemeGridAdapter;
import model.ThemeItem;

import org.json.JSONArray;
import org.json.JSONObject;

/** Lists the newest themes; the user filters them by tags. */
public class NewThemeTabActivity extends AppCompatActivity {
    public final ArrayList allThemes = new ArrayList();
    public final ArrayList filteredThemes = new ArrayList();
    public final ArrayList<String> selectedTags = new ArrayList<>();
    public GridView gridView;
    public ThemeGridAdapter themeAdapter;
    /**
     * Message 7: the filtered list is ready. The grid shows a copy taken here, on the main thread: the filter thread
     * fills filteredThemes in place, and a layout between that and this message would read past the grid's count.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 7 && themeAdapter != null) {
            themeAdapter.themes = new ArrayList(filteredThemes);
            themeAdapter.notifyDataSetChanged();
        }
        return true;
    });
    /** Chosen filters, each the index (as a string) into its list below; null when not set. */
    public String selectedTag;
    public String selectedStyle;
    public String selectedColor;
    public String selectedSize;
    public final ArrayList tags = new ArrayList();
    public final ArrayList styles = new ArrayList();
    public final ArrayList colors = new ArrayList();
    public final ArrayList sizes = new ArrayList();
    /** Labels of the chosen filters, shown in the selection bar; the tags the list is filtered by. */
    public final ArrayList<String> selectedItems = selectedTags;
    public RecyclerView.Adapter selectedAdapter;
    public View selectedContainer;
    public HandlerThread filterThread;
    /** Message 6 filters allThemes into filteredThemes off the main thread. */
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterThread = new HandlerThread("theme-filter");
        filterThread.start();
        handler = new MessageHandler(this, filterThread.getLooper());
        loadThemes();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button filter = new Button(this);
        filter.setText(R.string.store_filter);
        filter.setOnClickListener(v -> showFilter(filter));
        root.addView(filter);
        TextView selected = new TextView(this);
        selected.setVisibility(View.GONE);
        selectedContainer = selected;
        root.addView(selected);
        gridView = new GridView(this);
        gridView.setNumColumns(getResources().getInteger(R.integer.theme_store_column_number));
        themeAdapter = new ThemeGridAdapter(this, new ArrayList(filteredThemes));
        themeAdapter.fromStore = true;
        gridView.setAdapter(themeAdapter);
        root.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** The config's themes with their tags (tag_category); the tag list is every tag they carry. */
    public void loadThemes() {
        try {
            JSONArray themes = new JSONObject(ThemeConfigService.getThemesJson()).getJSONArray("themes");
            for (int i = 0; i < themes.length(); i++) {
                JSONObject json = themes.getJSONObject(i);
                ThemeItem theme = new ThemeItem(json.optString("theme_name"), json.getJSONArray("theme_preview").optString(0, null));
                theme.previews.add(theme.previewUrl);
                theme.zipUrl = json.optString("zip_url");
                theme.savePath = com.bumptech.glide.f.d_3;
                theme.isPrime = json.optInt("prime_tag") == 1;
                theme.likeCount = json.optInt("theme_like");
                theme.packageName = "com.welrovan.theme." + theme.name;
                JSONArray tagArray = json.getJSONArray("tag_category");
                for (int j = 0; j < tagArray.length(); j++) {
                    theme.tags.add(tagArray.getString(j));
                    if (!tags.contains(tagArray.getString(j))) {
                        tags.add(tagArray.getString(j));
                    }
                }
                allThemes.add(theme);
            }
        } catch (Exception ignored) {
        }
        filteredThemes.addAll(allThemes);
    }

    /** A popup of the tags to pick one from; its OK applies the pick. */
    public PopupWindow showFilter(View anchor) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        FlowLayout tagLayout = new FlowLayout(this);
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(this);
            tag.setText((String) tags.get(i));
            tag.setPadding(24, 12, 24, 12);
            tag.setOnClickListener(new app.theme.list.TagClickListener(tagLayout, i));
            tagLayout.addView(tag);
        }
        content.addView(tagLayout);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        content.addView(ok);
        PopupWindow popup = new PopupWindow(content, -1, -2, true);
        ok.setOnClickListener(new FilterApplyListener(this, tagLayout, new FlowLayout(this), new FlowLayout(this), new FlowLayout(this), popup));
        popup.showAsDropDown(anchor);
        return popup;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        filterThread.quit();
    }
}
