/*
 * Builds and shows a grid of themes: downloaded themes whose files exist on disk, plus built-in
 * entries, and applies the one the user picks. rebuildThemes reads the themes JSON from
 * ThemeConfigService, keeps only entries found on disk, sorts them and appends built-ins chosen by
 * launcher flavour. It then reverses the list and maps each package to its shown index in
 * indexByPackage. The calls must come in order: the constructor inflates the layout, onCreate
 * finds the grid and registers the receiver, and onStart creates the adapter while needsReload is
 * set. Picking a theme either opens a menu or starts selectTheme. selectTheme shows a progress
 * dialog, applies the theme by broadcast plus an optional wallpaper task, and
 * dismissProgressAndRefresh closes the dialog afterwards.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.f;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.tortadex.edit.EffectEventReceiver;

import tasks.WallpaperApplyTask;

import app.theme.list.ThemeApplyRunnable;
import themelist.ThemeComparator;
import themelist.ThemeMenuClickListener;
import themelist.MineThemeAdapter;

import model.ThemeItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import themeutil.ThemeProgressDialog;

public class MineThemeTabView extends TabView implements AdapterView.OnItemClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Used for inflating, registering receivers and reading strings. onStart and onStop cast it to
     * Activity, so it must be an Activity.
     */
    public final Context context;
    public ThemeProgressDialog progressDialog;
    public GridView gridView;
    public MineThemeAdapter adapter;

    /**
     * ThemeItem entries in shown order. It stays null until the first rebuildThemes and is
     * refilled in place after that.
     */
    public ArrayList themes;
    public EffectEventReceiver receiver;
    public String currentThemePackage;
    /**
     * Maps a package name to its index in themes after the final rebuild. selectTheme uses it to
     * find the previously applied entry.
     */
    public HashMap indexByPackage;

    /**
     * Starts true so the first onStart builds the list and adapter. onDestroy sets it false so a
     * later onStart does not rebuild.
     */
    public boolean needsReload = true;
    public boolean pendingApply = false;

    public MineThemeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineThemeTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Attaching to this view lets onCreate find gridView by id.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_theme, this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate must run before onStart, because onStart uses gridView.
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(this);

        indexByPackage = new HashMap<>();

        Context context = this.context;
        // One receiver serves two filters, so the single unregisterReceiver in onDestroy removes
        // both registrations.
        receiver = new EffectEventReceiver(this, 5);
        try {
            ContextCompat.registerReceiver(context, receiver, new IntentFilter("uninstall_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);

            // This action is built from the host app's package name.
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(this.getContext().getPackageName() + ".ACTION_APPLY_THEME"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        needsReload = false;
        // Relies on onStart having run, because adapter and themes are created there.
        adapter.release();
        themes.clear();
        indexByPackage.clear();
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        if (needsReload){
            rebuildThemes();
            // The old adapter is released before it is replaced. The click listener is set again
            // on the new adapter.
            if (adapter != null)
                adapter.release();
            adapter = new MineThemeAdapter(this.context, themes);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
            needsReload = false;
        }
        Activity activity = (Activity) this.context;
    }

    @Override
    public void onStop() {
        Activity activity = (Activity) this.context;
    }

    @Override
    public void setThemePackage(String theme) {
        currentThemePackage = theme;
        // A null theme falls back to the host app's package name, so isCurrentTheme compares
        // against that instead.
        if (currentThemePackage == null) {
            currentThemePackage = context.getPackageName();
        }
    }

    @Override
    public void refresh() {
        // Refills the same list and notifies the existing adapter. Before onStart, only the list
        // is rebuilt.
        rebuildThemes();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void rebuildThemes() {
        // The list is cleared rather than replaced, so the reference the adapter received stays
        // the one being refilled.
        if (themes != null) {
            themes.clear();
        } else {
            themes = new ArrayList<>();
        }
        if (indexByPackage == null){
            indexByPackage = new HashMap<>();
        } else {
            indexByPackage.clear();
        }

        String onlineThemes = null;
        try {
            // Any failure here counts as no online data, and then only the built-in entries are
            // listed.
            onlineThemes = ThemeConfigService.getThemesJson();
        } catch (Exception ignored) {
        }

        Context context = this.context;
        if (onlineThemes != null) {
            // Collects only themes whose file is found on disk.
            ArrayList installedThemes = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(onlineThemes);
                // Inside this block, themes is the JSON array, not the field.
                JSONArray themes = object.getJSONArray("themes");
                // The whole loop is one try. A missing "theme_preview" or "category_name" array
                // makes getJSONArray throw, which ends the loop, but entries already collected are
                // kept.
                for (int i = 0; i < themes.length(); i++) {
                    JSONObject theme = themes.getJSONObject(i);

                    ThemeItem item = new ThemeItem();

                    ArrayList labels = item.categoryNames;
                    ArrayList preview = item.previewUrls;
                    // The opt calls give defaults when a key is missing: for example, a missing
                    // theme_id becomes "0" and a missing theme_like becomes 0.
                    item.name = theme.optString("theme_name");
                    item.themePath = f.d_3;
                    item.themeId = String.valueOf(theme.optInt("theme_id"));
                    item.likeCount = theme.optInt("theme_like");

                    preview.clear();
                    JSONArray previews = theme.getJSONArray("theme_preview");
                    for (int j = 0; j < previews.length(); j++) {
                        String p = previews.getString(j);
                        int sourceType = ThemeStoreUtils.sourceType;
                        // Characters not in the allowed set are escaped; for example, "a b.jpg"
                        // becomes "a%20b.jpg". Slashes, colons, query marks and existing % signs
                        // stay as they are.
                        preview.add(Uri.encode(p, "-![.:/,%?&=]"));
                    }
                    // The first preview becomes previewUrl, and below, the first category becomes
                    // category. An empty array leaves these fields unset.
                    if (!preview.isEmpty()) {
                        item.previewUrl = (String) preview.get(0);
                    }

                    labels.clear();
                    JSONArray categories = theme.getJSONArray("category_name");
                    for (int j = 0; j < categories.length(); j++) {
                        labels.add(categories.getString(j));
                    }
                    if (!labels.isEmpty()) {
                        item.category = (String) labels.get(0);
                    }

                    item.zipUrl = theme.optString("zip_url");

                    // Downloaded themes are marked local, so selectTheme applies them by
                    // broadcast.
                    item.isLocalTheme = true;
                    // The prefix "com.welrovan.theme." is 19 characters long, so substring(19)
                    // below recovers the name. For example, "com.welrovan.theme.Pink love" gives
                    // "Pink love".
                    item.packageName = "com.welrovan.theme." + item.name;
                    item.isApplied = isCurrentTheme(item.packageName);
                    item.isLiked = ThemeStoreUtils.isLiked(context, item.name);

                    String filename = item.packageName.substring(19);
                    File file = new File(item.themePath + filename);
                    // Whether the file exists decides whether a theme is listed. lastModified is
                    // recorded from that file.
                    if (file.exists()) {
                        item.lastModified = file.lastModified();
                        installedThemes.add(item);
                    } else {
                        // When Utilities.ATLEAST_Q is false, the SD card theme path is tried next.
                        // An exception there drops only this item.
                        if (!Utilities.ATLEAST_Q) {
                            try {
                                item.themePath = FileUtil.getSDCardThemePath();
                                file = new File(item.themePath + filename);
                                if (file.exists()) {
                                    item.lastModified = file.lastModified();
                                    installedThemes.add(item);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            try {
                // If sorting or copying fails, the exception is printed, and themes may hold only
                // part of the entries.
                Collections.sort(installedThemes, new ThemeComparator(1));
                for (int i = 0; i < installedThemes.size(); i++) {
                    // Records each theme's index as it is appended; the map is rebuilt after the
                    // reverse below.
                    indexByPackage.put(((ThemeItem)installedThemes.get(i)).packageName, themes.size());
                    ThemeItem item = (ThemeItem) installedThemes.get(i);
                    themes.add(item);
                }
                installedThemes.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The native entry is always added, after the downloaded ones.
        ThemeItem nativeTheme = new ThemeItem();
        nativeTheme.name = context.getString(R.string.tab_theme_native);
        nativeTheme.packageName = "native";
        nativeTheme.isApplied = isCurrentTheme(nativeTheme.packageName);
        // position holds the index before the final reverse, and the reverse does not update it.
        // Only indexByPackage is rebuilt.
        nativeTheme.position = themes.size();
        themes.add(nativeTheme);
        indexByPackage.put(nativeTheme.packageName, nativeTheme.position);
        
        ThemeItem defaultTheme = new ThemeItem();
        defaultTheme.name = context.getString(R.string.tab_theme_default);
        String type = SettingData.getLauncherModel(context);
        // The lover-launcher name is set before the switch. The OS14 plus ios case can override it
        // again.
        if (Utilities.IS_LOVER_LAUNCHER) {
            defaultTheme.name = "Colorful love";
        }
        // The launcher model picks the default package, and an unrecognised value falls back to
        // the androidL package.
        switch (type) {
            case "launcher_model_ios": {
                defaultTheme.packageName = "com.welrovan.os14.launcher.ios";
                if (Utilities.IS_OS14_LAUNCHER) {
                    defaultTheme.name = "Black & light texture";
                }
                break;
            }
            case "launcher_model_s10": {
                defaultTheme.packageName = "com.welrovan.os14.launcher.s8.unity";
                break;
            }
            case "launcher_model_normal":
            default: {
                defaultTheme.packageName = "com.welrovan.os14.launcher.androidL";
                break;
            }
        }
        defaultTheme.isApplied = isCurrentTheme(defaultTheme.packageName);
        defaultTheme.position = themes.size();
        themes.add(defaultTheme);
        indexByPackage.put(defaultTheme.packageName, defaultTheme.position);

        // At most one flavour branch runs, checked in the order xdroid, OS14, lover. The OS14 and
        // lover entries carry the theme prefix and isLocalTheme, so selectTheme can cut the prefix
        // off them.
        if (Utilities.IS_XDROID_LAUNCHER) {
            ThemeItem wallpaperVideo = new ThemeItem();
            wallpaperVideo.name = context.getString(2131953749);
            wallpaperVideo.packageName = "com.welrovan.os14.launcher.wallpaper_adapter";
            wallpaperVideo.isApplied = isCurrentTheme(wallpaperVideo.packageName);
            wallpaperVideo.position = themes.size();
            themes.add(wallpaperVideo);
            indexByPackage.put(wallpaperVideo.packageName, wallpaperVideo.position);
        } else if (Utilities.IS_OS14_LAUNCHER) {
            ThemeItem item = new ThemeItem();
            item.name = "Black & purple gradient";
            item.packageName = "com.welrovan.theme.Black & purple gradient";
            item.isApplied = isCurrentTheme(item.packageName);
            item.position = themes.size();
            item.isLocalTheme = true;
            themes.add(item);
            indexByPackage.put(item.packageName, item.position);

            item = new ThemeItem();
            item.name = "Black & color";
            item.packageName = "com.welrovan.theme.Black & color";
            item.isApplied = isCurrentTheme(item.packageName);
            item.position = themes.size();
            item.isLocalTheme = true;
            themes.add(item);
            indexByPackage.put(item.packageName, item.position);

            item = new ThemeItem();
            item.name = "Black & white";
            item.packageName = "com.welrovan.theme.Black & white";
            item.isApplied = isCurrentTheme(item.packageName);
            item.position = themes.size();
            item.isLocalTheme = true;
            themes.add(item);
            indexByPackage.put(item.packageName, item.position);
        } else if (Utilities.IS_LOVER_LAUNCHER) {
            ThemeItem item = new ThemeItem();
            item.name = "Nature love";
            item.packageName = "com.welrovan.theme.Nature love";
            item.isApplied = isCurrentTheme(item.packageName);
            item.position = themes.size();
            item.isLocalTheme = true;
            themes.add(item);
            indexByPackage.put(item.packageName, item.position);

            item = new ThemeItem();
            item.name = "Neon love";
            item.packageName = "com.welrovan.theme.Neon love";
            item.isApplied = isCurrentTheme(item.packageName);
            item.position = themes.size();
            item.isLocalTheme = true;
            themes.add(item);
            indexByPackage.put(item.packageName, item.position);

            item = new ThemeItem();
            item.name = "Pink love";
            item.packageName = "com.welrovan.theme.Pink love";
            item.isApplied = isCurrentTheme(item.packageName);
            item.position = themes.size();
            item.isLocalTheme = true;
            themes.add(item);
            indexByPackage.put(item.packageName, item.position);
        }
        // Puts the last-added entries first. For example, [A, B, native, default] becomes
        // [default, native, B, A]. indexByPackage is then rebuilt to these shown positions.
        Collections.reverse(themes);
        // A later duplicate package overwrites an earlier one, so the map keeps the larger shown
        // index.
        for (int i = 0; i < themes.size(); i++) {
            indexByPackage.put(((ThemeItem) themes.get(i)).packageName, i);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Ignores positions beyond the current list.
        if (position < themes.size()) {
            ThemeItem item = (ThemeItem) themes.get(position);

            // Non-local entries get a menu, except two default packages. For example, on an OS14
            // launcher the "com.welrovan.os14.launcher.ios" entry skips the menu and takes the
            // else path. The "native" entry matches neither exception, so it always gets the menu.
            if (!item.isLocalTheme
                    && (!Utilities.IS_LOVER_LAUNCHER || !TextUtils.equals(item.packageName,  "com.welrovan.os14.launcher.androidL"))
                    && (!Utilities.IS_OS14_LAUNCHER || !TextUtils.equals(item.packageName,  "com.welrovan.os14.launcher.ios"))) {
                String name = ((ThemeItem) themes.get(position)).name;

                ArrayList items = new ArrayList<>();
                items.add(context.getString(2131953723));
                items.add(context.getString(2131953742));
                items.add(context.getString(2131953740));
                // The menu listener receives the position and name, so it can act on this entry
                // after the dialog closes.
                new MaterialAlertDialogBuilder(context, com.bumptech.glide.g.D(context))
                        .setItems((CharSequence[])items.toArray(new String[items.size()]), new ThemeMenuClickListener(this, position, name))
                        .show();
            } else {
                ArrayList previewCache = ThemePreviewActivity.previewCache;
                com.bumptech.glide.e_2.J(context, item);
            }
        }
    }

    public void dismissProgressAndRefresh() {
        // Dismisses only a dialog that is still showing. The notify then redraws any changed
        // isApplied flags.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void selectTheme(int position) {
        ThemeItem theme = (ThemeItem) themes.get(position);
        // An entry that is already applied returns before any dialog is shown.
        if (theme.isApplied) {
            return;
        }
        Context context = this.context;
        progressDialog = new ThemeProgressDialog(context, 2131559079);
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(true);
        Window window = progressDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
        }
        // The dialog is shown before either path below, and each path must end in
        // dismissProgressAndRefresh or the dialog stays up.
        progressDialog.show();

        if (!theme.isLocalTheme) {
            // Non-local themes are applied by ThemeApplyRunnable after 100 ms. The early return
            // leaves the dialog showing for that runnable.
            postDelayed(new ThemeApplyRunnable(this, position), 100);
            return;
        }
        // Unmark the previously applied theme, falling back to position 1 when it is not listed
        Integer lastActivePosition = (Integer) indexByPackage.get(currentThemePackage);
        int i2 = lastActivePosition == null ? 1 : lastActivePosition;
        ThemeItem lastActive = (ThemeItem) themes.get(i2);
        lastActive.isApplied = false;
        final String pkg = theme.packageName;
        // Local state is updated before the broadcast, so the grid shows the new selection even if
        // the broadcast is not handled.
        currentThemePackage = pkg;
        theme.isApplied = true;
        // Every local entry built above carries the 19-character "com.welrovan.theme." prefix, so
        // this yields the bare theme name.
        String filename = pkg.substring(19);
        // The broadcast is sent to the launcher package only, carrying the file name, package and
        // display name.
        Intent intent = new Intent("com.welrovan.os14.launcher.ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_FILE_NAME", filename);
        intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
        intent.putExtra("EXTRA_THEME_NAME", theme.name);
        intent.setPackage("com.welrovan.os14.launcher");
        context.sendBroadcast(intent);

        // Spaces are removed from the name; for example, "Black & white" gives the path suffix
        // "Black&white/wallpaper.jpg".
        String fileName = theme.name.replace(" ", "").trim();
        String wallPaperFilePath = f.d_3 + fileName + "/wallpaper.jpg";
        // If the check on the path passes, WallpaperApplyTask runs on the thread pool. Otherwise
        // the dialog closes and the grid refreshes right away.
        if (f.G(wallPaperFilePath)) {
            new WallpaperApplyTask(1, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wallPaperFilePath);
        } else {
            dismissProgressAndRefresh();
        }
    }

    /**
     * Matches either the bare or the prefixed form. For example, a current value of "Pink love"
     * matches "com.welrovan.theme.Pink love". Two nulls also count as equal.
     */
    public boolean isCurrentTheme(String theme) {
        return TextUtils.equals(theme, currentThemePackage) || TextUtils.equals(theme, "com.welrovan.theme." + currentThemePackage);
    }
}
