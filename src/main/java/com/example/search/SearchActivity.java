package com.example.search;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sites.TopSitesAdapter;

/**
 * The search screen: a query box over the installed apps (results list the apps whose label contains the query),
 * hot words and top sites. Its loaders fill hotWords and topSites and call showHotWords and the adapter.
 */
public class SearchActivity extends AppCompatActivity {
    static boolean nextShowKeyboard;
    /** The recently used apps' packages, newest first, that an empty query lists (Launcher fills it). */
    public static final ArrayList<String> recentPackages = new ArrayList<>();

    public Binding binding;
    public TopSitesLayout topSitesLayout;
    public TopSitesAdapter topSitesAdapter;
    public ArrayList hotWords = new ArrayList();
    public ArrayList topSites = new ArrayList();
    public ArrayList websites = new ArrayList();
    public ValueAnimator loadingAnimator;
    public Context context;
    public Context appContext;
    public boolean showKeyboard;
    final ArrayList<ResolveInfo> results = new ArrayList<>();

    /** The views the loaders reach. */
    public static final class Binding {
        public EditText searchBox;
        public LinearLayout hotWordLayout;
        public View loadingView;
        public RecyclerView resultList;
    }

    /** The top sites' section; its adapter reaches the activity through it. */
    public static final class TopSitesLayout {
        public final SearchActivity activity;
        public final RecyclerView container;

        TopSitesLayout(SearchActivity activity) {
            this.activity = activity;
            this.container = new RecyclerView(activity);
        }
    }

    /** Sets how the next search screen opens: with the keyboard up or not. */
    public static void prepare(Context context, boolean showKeyboard, boolean fromWidget) {
        nextShowKeyboard = showKeyboard;
    }

    public static void start(Context context, boolean showKeyboard, boolean fromWidget) {
        prepare(context, showKeyboard, fromWidget);
        Intent intent = new Intent(context, SearchActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startSearchActivity(Context context, boolean showKeyboard, boolean fromWidget) {
        start(context, showKeyboard, fromWidget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appContext = getApplicationContext();
        showKeyboard = nextShowKeyboard;
        binding = new Binding();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding.searchBox = new EditText(this);
        binding.searchBox.setSingleLine(true);
        binding.searchBox.setHint(android.R.string.search_go);
        binding.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        });
        root.addView(binding.searchBox, -1, -2);
        binding.hotWordLayout = new LinearLayout(this);
        binding.hotWordLayout.setVisibility(View.GONE);
        root.addView(binding.hotWordLayout, -1, -2);
        topSitesLayout = new TopSitesLayout(this);
        topSitesAdapter = new TopSitesAdapter(topSitesLayout);
        topSitesLayout.container.setLayoutManager(new GridLayoutManager(this, 4));
        topSitesLayout.container.setAdapter(topSitesAdapter);
        topSitesLayout.container.setVisibility(View.GONE);
        root.addView(topSitesLayout.container, -1, -2);
        binding.loadingView = new ProgressBar(this);
        binding.loadingView.setVisibility(View.GONE);
        root.addView(binding.loadingView, -2, -2);
        loadingAnimator = ObjectAnimator.ofFloat(binding.loadingView, View.ROTATION, 0f, 360f);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        binding.resultList = new RecyclerView(this);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(new ResultAdapter());
        root.addView(binding.resultList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        refresh();
        // The hot words and top sites kept from the last fetch (HotWord.txt, TopSites.txt).
        new app.blur.TaskRunnable(new http.AppHelper(this, this), 18).run();
        new com.facebook.ads.e_2(new app.clicks.AnimatorHolder(this, 0), 13).run();
        if (showKeyboard) {
            binding.searchBox.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.searchBox, 0);
        }
    }

    /** Lists the apps whose label contains the query, ignoring case; an empty query lists none. */
    public void refresh() {
        String query = binding.searchBox.getText().toString().trim().toLowerCase(Locale.ROOT);
        results.clear();
        if (!query.isEmpty()) {
            PackageManager pm = getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = pm.queryIntentActivities(launcher, 0);
            for (ResolveInfo info : apps) {
                if (String.valueOf(info.loadLabel(pm)).toLowerCase(Locale.ROOT).contains(query)) {
                    results.add(info);
                }
            }
        } else {
            for (String pkg : recentPackages) {
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
                List<ResolveInfo> apps = getPackageManager().queryIntentActivities(intent, 0);
                if (!apps.isEmpty()) {
                    results.add(apps.get(0));
                }
            }
        }
        loadingAnimator.cancel();
        binding.loadingView.setVisibility(View.GONE);
        binding.resultList.setVisibility(View.VISIBLE);
        binding.resultList.getAdapter().notifyDataSetChanged();
    }

    /** One chip a hot word; tapping it searches for the word. */
    public void showHotWords() {
        binding.hotWordLayout.removeAllViews();
        for (Object word : hotWords) {
            TextView chip = new TextView(this);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            chip.setPadding(pad, pad, pad, pad);
            chip.setText(String.valueOf(word));
            chip.setOnClickListener(v -> binding.searchBox.setText(chip.getText()));
            binding.hotWordLayout.addView(chip);
        }
    }

    final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ResolveInfo info = results.get(position);
            ((TextView) holder.itemView).setText(info.loadLabel(getPackageManager()));
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }
}
