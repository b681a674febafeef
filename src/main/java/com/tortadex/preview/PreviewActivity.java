package com.tortadex.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortadex.wallpaper.WallpaperItem;

import ads.AdHelper;
import ads.AdUnit;
import app.clicks.AnimatorHolder;
import app.clicks.DispatchCallbacks;
import device.DeviceSettingsUtil;

/** Preview of one live wallpaper item; a watched reward ad unlocks editing it. */
public class PreviewActivity extends AppCompatActivity {
    public static PreviewActivity current;
    public WallpaperItem wallpaperItem;
    public boolean favorite;
    public boolean rewarded;
    public boolean rewardGranted;
    public boolean wallpaperStarted;

    public static void start(Context context, WallpaperItem item, boolean favorite) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("extra_wallpaper_item", item);
        intent.putExtra("extra_favorite", favorite);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the open preview of the same item in step with a favorite changed elsewhere. */
    public static void updateFavorite(Context context, WallpaperItem item, boolean favorite) {
        PreviewActivity activity = current;
        if (activity != null && activity.wallpaperItem != null && item != null
                && android.text.TextUtils.equals(activity.wallpaperItem.name, item.name)) {
            activity.favorite = favorite;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperItem = getIntent().getParcelableExtra("extra_wallpaper_item");
        favorite = getIntent().getBooleanExtra("extra_favorite", false);
        current = this;
        android.widget.Button edit = new android.widget.Button(this);
        edit.setText("Edit");
        edit.setOnClickListener(v -> unlockEditor());
        setContentView(edit);
    }

    /** Edit: a watched reward video unlocks the editor; with no video ready the editor stays locked. */
    public void unlockEditor() {
        AdHelper helper = AdHelper.with(this);
        AdUnit ad = helper.getAd(this, true);
        if (ad == null) {
            android.widget.Toast.makeText(this, "No video available now", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        final AnimatorHolder reward = new AnimatorHolder(this, 0);
        helper.showRewardAd(ad, this, new DeviceSettingsUtil() {
            @Override
            public void onAdReward() {
                reward.onAdReward();
            }
        });
        reward.onPreviewReady();
        new DispatchCallbacks(this, 0).openEditorIfRewarded();
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** The reward granted while the ad showed is taken once the preview is back. */
    public void applyReward() {
        rewardGranted = false;
        rewarded = true;
    }
}
