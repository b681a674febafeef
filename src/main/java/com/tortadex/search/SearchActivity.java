package com.tortadex.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Locale;

/** Search over the store's live wallpapers; the store adds to allItems as its lists load. */
public class SearchActivity extends AppCompatActivity {
    public static final ArrayList allItems = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint(R.string.live_wallpaper_search_hint);
        ArrayAdapter<String> results = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(results);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                results.clear();
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                if (query.isEmpty()) {
                    return;
                }
                for (Object item : allItems) {
                    String name = String.valueOf(item);
                    if (name.toLowerCase(Locale.ROOT).contains(query)) {
                        results.add(name);
                    }
                }
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(input);
        root.addView(list);
        setContentView(root);
    }
}
