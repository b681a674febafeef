package com.welrovan.theme.store;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

import model.ThemeItem;

import org.json.JSONArray;
import org.json.JSONObject;

import themestore.ThemeListAdapter;

/** Theme and wallpaper search of the store: the config's themes found by name; a tap opens one. */
public class ThemeSearchMainActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1001;
    public static int searchMode;
    public Views binding;
    public final ArrayList<ThemeItem> themeResults = new ArrayList<>();

    /** The search field, its clear button (shown while there is text) and the results area. */
    public static final class Views {
        public EditText searchInput;
        public View clearButton;
        public View resultsView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Views();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        binding.searchInput = new EditText(this);
        binding.searchInput.setSingleLine(true);
        ImageView clear = new ImageView(this);
        clear.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        clear.setVisibility(View.GONE);
        clear.setOnClickListener(v -> binding.searchInput.setText(""));
        binding.clearButton = clear;
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        bar.addView(binding.searchInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(clear);
        RecyclerView results = new RecyclerView(this);
        androidx.recyclerview.widget.GridLayoutManager grid = new androidx.recyclerview.widget.GridLayoutManager(this, 2);
        grid.setSpanSizeLookup(new app.theme.list.SearchSpanSizeLookup(this));
        results.setLayoutManager(grid);
        results.setAdapter(new ThemeListAdapter(this, themeResults));
        binding.resultsView = results;
        root.addView(bar);
        root.addView(binding.resultsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** The config's themes whose name holds the query (ignoring case); none for an empty query. */
    public void search(String query) {
        themeResults.clear();
        try {
            JSONArray themes = new JSONObject(ThemeConfigService.getThemesJson()).getJSONArray("themes");
            for (int i = 0; i < themes.length() && query.length() > 0; i++) {
                JSONObject json = themes.getJSONObject(i);
                ThemeItem theme = new ThemeItem(json.optString("theme_name"), json.getJSONArray("theme_preview").optString(0, null));
                if (!theme.name.toLowerCase().contains(query.toLowerCase())) {
                    continue;
                }
                theme.themeId = String.valueOf(json.optInt("theme_id"));
                theme.previewUrls.add(theme.previewUrl);
                theme.category = json.getJSONArray("category_name").optString(0, null);
                theme.zipUrl = json.optString("zip_url");
                theme.zipSize = json.optDouble("zip_size");
                theme.savePath = com.bumptech.glide.f.d_3;
                theme.likeCount = json.optInt("theme_like");
                theme.packageName = "com.welrovan.theme." + theme.name;
                themeResults.add(theme);
            }
        } catch (Exception ignored) {
        }
        ((RecyclerView) binding.resultsView).getAdapter().notifyDataSetChanged();
    }
}
