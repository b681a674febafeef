package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/** The theme store's home: tabs for themes, wallpapers and the user's own items. */
public class KKStoreTabHostActivity extends AppCompatActivity {
    public static final String EXTRA_TAB = "extra_tab";
    public ThemeTab themeTab;
    public String currentTab;

    /** Starts the store on the named tab ("THEME", "MINE", ...; null keeps the default). */
    public static void launch(String tab, Context context, boolean clearTop, int index) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        if (!TextUtils.isEmpty(tab)) {
            intent.putExtra(EXTRA_TAB, tab);
        }
        intent.putExtra("EXTRA_CURRENT_THEME", index);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Prime state is what the purchase flow stored; nothing else grants it. */
    public static boolean isPrimeUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_purchased", false);
    }

    /** An unlocked prime theme changes what the "mine" pages show: they are told to reload. */
    public static void onPrimeThemeUnlocked(Context context) {
        context.sendBroadcast(new Intent("action_mine_data_change").setPackage(context.getPackageName()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeTab = new ThemeTab(this, null);
        setContentView(themeTab);
        currentTab = getIntent().getStringExtra(EXTRA_TAB);
    }

    /** Tells open theme screens that prime themes are now unlocked. */
    public static void notifyPurchased(Context context) {
        context.sendBroadcast(new Intent(context.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION").setPackage(context.getPackageName()));
    }

    public static void refreshPurchasedState(Context context) {
        onPrimeThemeUnlocked(context);
    }
}
