/*
 * Routes clicks from many unrelated screens, widgets and dialogs through one listener. The
 * constructor stores a target object and an integer action code, and onClick switches on the code,
 * casts the target to the type that case expects, and runs that case's work: finishing activities
 * with results, starting activities, sending broadcasts, showing dialogs or changing fields on the
 * target. Cases share no state with each other; each one reads and writes only its own target and
 * the clicked view. The target's runtime type must match the action, or the cast in onClick throws
 * ClassCastException on the first click.
 */
package app.actions;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.rahmen.CropPhotoActivity;
import com.welrovan.os14.widget.rahmen.util.MySurfaceView;
import com.welrovan.os14.widget.search.SelectSearchStyleActivity;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.tortadex.colorpicker.ColorPickerLayout;
import com.tortadex.colorpicker.ColorPickerView;
import com.tortadex.ui.ColorPickerPalette;
import com.weather.widget.WeatherLoader;
import com.weather.widget.WeatherRequestTask;
import com.weather.widget.WidgetWeatherActivity;

import ads.AdUnit;
import bidding.AdManager;
import app.clicks.AnimatorHolder;
import app.clicks.DispatchCallbacks;
import colorpicker.ColorPaletteDialog;
import colorpicker.ColorPanelDrawable;
import constants.IntentExtraKeys;
import model.ThemeItem;
import app.notifications.FooterViewHolder;
import app.notifications.NotificationGroup;
import popup.AppPopupMenu;
import searchwidget.DelayedUpdateRunner;
import sorting.SortItemClickListener;
import app.support.ColorPickerDialogClickListener;
import themestore.AdSupportApplication;
import app.theme.list.DialogHolder;
import themestore.DownloadButtonListener;
import app.theme.list.DownloadClickListener;
import themestore.SortOptionAdapter;
import app.theme.list.WallpaperApplyTask;
import themeutil.ThemeProgressDialog;
import themeutil.ThemeSettings;
import weather.WeatherWidget;
import weatherclock.WeatherClockWidget;
import widget2.IntentWidgetView;
import widget2.LaunchWidgetView;
import app.widget2.QuickToggleWidget;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

import settings.AllSupportAudioAppActivity;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Instances never change after construction, so one instance can serve several views; cases 8, 23
 * and 25 read the clicked view's id or tag to tell those views apart.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; codes 0 to 25 have their own case, and every other value
     * runs the default branch, which expects a WeatherClockWidget target.
     */
    public final int action;
    /**
     * Typed as Object so one class can serve every case; each case casts it to the concrete type
     * it needs.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not match its action only fails when the view
     * is first clicked.
     */
    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in a return, so no case falls through into the next one.
        switch (this.action) {
            case 0:
                // Hands the selected app list and the click position back to the caller with
                // result code -1 (RESULT_OK), then closes the picker.
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) this.target;
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps);
                intent.putExtra("extra_click_position", choseAppsActivity.clickPosition);
                choseAppsActivity.setResult(-1, intent);
                choseAppsActivity.finish();
                return;
            case 1:
                SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.target;
                // Result code 0 is RESULT_CANCELED and no data intent is attached, so the caller
                // receives no app list.
                selectAppsActivity.setResult(0);
                selectAppsActivity.finish();
                return;
            // Toggles the shape switch held in the activity's view binding.
            case 2:
                ((IconShapeSettingActivity) this.target).binding.shapeSwitch.toggle();
                return;
            case 3:
                // A footer click expands the notification group it belongs to; the adapter keeps
                // one row before the notification list and one after it, so group rows start at
                // notifications.size() + 2. Example: with 3 single notifications and no group
                // expanded, a footer at position 6 sets expandedGroup to 6 - 1 - 3 - 1 = 1.
                FooterViewHolder footerViewHolder = (FooterViewHolder) this.target;
                // Skips position 0 and also RecyclerView.NO_POSITION (-1), which is returned while
                // the holder is not bound.
                if (footerViewHolder.getAdapterPosition() > 0) {
                    try {
                        // the group index is the adapter position minus the header rows before the groups
                        if (footerViewHolder.adapter.expandedGroup == -1) {
                            footerViewHolder.adapter.expandedGroup = footerViewHolder.getAdapterPosition() - 1 - footerViewHolder.adapter.notifications.size() - 1;
                            footerViewHolder.adapter.notifyDataSetChanged();
                        } else if (footerViewHolder.adapter.groups.size() > footerViewHolder.adapter.expandedGroup) {
                            // When the expanded group sits before this footer, its child rows lie
                            // between them and are subtracted. Example: 3 notifications, group 0
                            // expanded with 4 children, footer at position 10: 0 + 1 + 3 + 1 = 5 <
                            // 10, so the new index is (10 - 1 - 3 - 1) - 4 = 1.
                            if (footerViewHolder.adapter.expandedGroup + 1 + footerViewHolder.adapter.notifications.size() + 1 < footerViewHolder.getAdapterPosition()) {
                                footerViewHolder.adapter.expandedGroup = (footerViewHolder.getAdapterPosition() - 1 - footerViewHolder.adapter.notifications.size() - 1)
                                        - ((NotificationGroup) footerViewHolder.adapter.groups.get(footerViewHolder.adapter.expandedGroup)).notifications.size();
                                footerViewHolder.adapter.notifyDataSetChanged();
                                DispatchCallbacks itemActions = footerViewHolder.adapter.listener;
                                if (itemActions != null) {
                                    // Row of the newly expanded group once the earlier group has
                                    // collapsed; with 3 notifications and group 1 this is 3 + 2 +
                                    // 1 = 6. Scrolling there keeps the group in view after the
                                    // collapsed rows above it disappear.
                                    int targetPos = footerViewHolder.adapter.notifications.size() + 2 + footerViewHolder.adapter.expandedGroup;
                                    // The callback target must be a NotificationCenterView; any
                                    // other type throws here and is caught below.
                                    NotificationCenterView center = (NotificationCenterView) itemActions.target;
                                    RecyclerView recyclerView = center.recyclerView;
                                    if (recyclerView != null) {
                                        recyclerView.scrollToPosition(targetPos);
                                    }
                                }
                            } else {
                                // The expanded group lies after this footer, so no child rows come
                                // between them and the plain mapping applies.
                                footerViewHolder.adapter.expandedGroup = footerViewHolder.getAdapterPosition() - 1 - footerViewHolder.adapter.notifications.size() - 1;
                                footerViewHolder.adapter.notifyDataSetChanged();
                            }
                        } else {
                            // The stored index no longer points to a group, so it is replaced with
                            // a freshly computed one.
                            footerViewHolder.adapter.expandedGroup = footerViewHolder.getAdapterPosition() - 1 - footerViewHolder.adapter.notifications.size() - 1;
                            footerViewHolder.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception expandEx) {
                        // Any failure while expanding is only logged; expandedGroup keeps whatever
                        // value was assigned before the exception.
                        Log.e("\u6d4b\u8bd5", "error expand groupItem", expandEx);
                    }
                }
                return;
            case 4:
                // Collapses the notification panel first, then offers the system screen where the
                // app can be granted notification access.
                NotificationCenterView notificationCenterView = (NotificationCenterView) this.target;
                notificationCenterView.setExpanded(false);
                // The notification-listener settings screen is only opened on Lollipop or later;
                // on older versions the click only collapses the panel.
                if (Utilities.ATLEAST_LOLLIPOP) {
                    Intent intentSendDrawableData = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // Resolving first means a device without this settings screen just skips the
                    // launch instead of throwing ActivityNotFoundException.
                    if (intentSendDrawableData.resolveActivity(notificationCenterView.getContext().getPackageManager()) != null) {
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when
                        // starting an activity from a context that is not an activity.
                        intentSendDrawableData.addFlags(268435456);
                        notificationCenterView.getContext().startActivity(intentSendDrawableData);
                    }
                }
                return;
            case 5:
                // Opens the style picker for this widget id and desktop icon size; the picked
                // style comes back through onActivityResult under request code 4003.
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) this.target;
                int appWidgetId = freeStyleSettingActivity.appWidgetId;
                int iconSize = freeStyleSettingActivity.iconSize;
                int styleIndex = FreeStyleSelectStyleActivity.selectedStyle;
                Intent intent2 = new Intent(freeStyleSettingActivity, (Class<?>) FreeStyleSelectStyleActivity.class);
                intent2.putExtra("appWidgetId", appWidgetId);
                intent2.putExtra("extra_is_drop_widget", false);
                intent2.putExtra("extra_desktop_icon_size", iconSize);
                freeStyleSettingActivity.startActivityForResult(intent2, 4003);
                return;
            case 6:
                // Without a control listener the click does nothing; otherwise the listener's
                // target must be a ControlCenterPanel.
                MusicControlView musicControlView = (MusicControlView) this.target;
                AnimatorHolder animatorHolder = musicControlView.controlListener;
                if (animatorHolder != null) {
                    int playerType = musicControlView.playerType;
                    ControlCenterPanel controlCenterPanel = (ControlCenterPanel) animatorHolder.target;
                    // Lacking notification access, the click only starts the access request and
                    // stops there, whatever the player type.
                    if (!ControlCenterPanel.isNotificationAccessGranted(controlCenterPanel.context)) {
                        ControlCenterPanel.requestNotificationAccess(controlCenterPanel);
                        return;
                    }
                    // Only player type 1 opens the list of supported audio apps; other types do
                    // nothing beyond the access check.
                    if (playerType == 1) {
                        Context context = controlCenterPanel.context;
                        Intent intent3 = new Intent(context, (Class<?>) AllSupportAudioAppActivity.class);
                        intent3.putExtra("isOpenByCenter", true);
                        intent3.addFlags(268435456);
                        // Started with FLAG_ACTIVITY_NEW_TASK from the panel's context, then the
                        // panel closes so the new screen is not covered.
                        controlCenterPanel.context.startActivity(intent3);
                        controlCenterPanel.close();
                    }
                }
                return;
            case 7:
                // 85 is KEYCODE_MEDIA_PLAY_PAUSE
                MusicPlayComponentView.sendMediaKey(85);
                // After sending the key, the play button's background is picked from whether the
                // audio system reports music as active at this moment, choosing between two
                // drawables.
                MusicPlayComponentView musicPlayComponentView = (MusicPlayComponentView) this.target;
                View playButton;
                Resources resources;
                int drawableId;
                if (((AudioManager) musicPlayComponentView.getContext().getSystemService("audio")).isMusicActive()) {
                    playButton = musicPlayComponentView.playButton;
                    resources = musicPlayComponentView.getContext().getResources();
                    drawableId = 2131231966;
                } else {
                    playButton = musicPlayComponentView.playButton;
                    resources = musicPlayComponentView.getContext().getResources();
                    drawableId = 2131231967;
                }
                playButton.setBackgroundDrawable(resources.getDrawable(drawableId));
                return;
            case 8:
                // The clicked view's id is stored before any branching so onItemClick can tell
                // which menu entry was pressed.
                AppPopupMenu popupMenu = (AppPopupMenu) this.target;
                popupMenu.clickedViewId = view.getId();
                // Mode 0 always goes straight to onItemClick; mode 1 launches the component stored
                // in the view's tag, or falls back to onItemClick when there is no tag; any other
                // mode ignores the click.
                int mode = popupMenu.mode;
                if (mode != 0) {
                    if (mode != 1) {
                        return;
                    }
                    ComponentKey componentKey = (ComponentKey) view.getTag();
                    if (componentKey != null) {
                        // Explicit MAIN intent with FLAG_ACTIVITY_NEW_TASK for the tagged
                        // component; a launch failure is swallowed and the menu stays as it is.
                        Intent intent4 = new Intent();
                        intent4.setFlags(268435456);
                        intent4.setAction("android.intent.action.MAIN");
                        intent4.setComponent(componentKey.componentName);
                        try {
                            popupMenu.context.startActivity(intent4);
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                }
                popupMenu.onItemClick();
                return;
            case 9:
                ArrayList selectedImages = ImageSelectorActivity.sSelectedImages;
                ((ImageSelectorActivity) this.target).finishSelection();
                return;
            case 10:
                // With no listener attached nothing happens; otherwise the listener must be a
                // ThemeDownloadActivity, and the button's state decides what the click means.
                DownLoadButton downLoadButton = (DownLoadButton) this.target;
                DownloadButtonListener listener = downLoadButton.listener;
                if (listener != null) {
                    int state = downLoadButton.state;
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) listener;
                    // Every state first needs a working network; without one a short toast (length
                    // 0, LENGTH_SHORT) is shown and nothing else runs.
                    if (!ThemeSettings.isNetworkOk(themeDownloadActivity.getApplicationContext())) {
                        Toast.makeText(themeDownloadActivity, 2131952819, 0).show();
                        return;
                    }
                    // State 0 means not yet downloaded: prime users and non-prime themes download
                    // at once, as does a download already marked pending.
                    if (state == 0) {
                        if (KKStoreTabHostActivity.isPrimeUser(themeDownloadActivity.getApplicationContext()) || !themeDownloadActivity.themeData.isPrime) {
                            themeDownloadActivity.startDownload();
                            return;
                        }
                        if (themeDownloadActivity.pendingDownload) {
                            themeDownloadActivity.startDownload();
                            return;
                        }
                        Application application = themeDownloadActivity.getApplication();
                        // For a prime theme, if the application supports ads and an ad unit is
                        // available, a dialog is shown whose DownloadClickListener handles the
                        // rest; otherwise the prime screen is tried.
                        if (application instanceof AdSupportApplication) {
                            AdUnit adHandle = AdManager.getInstance(themeDownloadActivity).obtainAd(themeDownloadActivity, true);
                            if (adHandle != null) {
                                DialogHolder dialogHolder = new DialogHolder(themeDownloadActivity);
                                dialogHolder.listener = new DownloadClickListener(themeDownloadActivity, application, adHandle, dialogHolder);
                                dialogHolder.show();
                                return;
                            }
                        }
                        // The prime screen is reached by action within this package; if it cannot
                        // be started, the download starts anyway.
                        Intent intent5 = new Intent("com.welrovan.PrimeActivity");
                        intent5.setPackage(themeDownloadActivity.getPackageName());
                        intent5.setFlags(268435456);
                        try {
                            themeDownloadActivity.startActivity(intent5);
                            return;
                        } catch (Exception e2) {
                            themeDownloadActivity.startDownload();
                            e2.printStackTrace();
                            return;
                        }
                    }
                    // State 2 applies the downloaded theme; any state other than 0 and 2 ignores
                    // the click.
                    if (state == 2) {
                        // The package and file name are saved before the broadcasts go out, so
                        // code reacting to them can read the stored values.
                        ThemeStoreUtils.setThemePackageName(themeDownloadActivity, themeDownloadActivity.themeData.packageName);
                        ThemeStoreUtils.saveThemeFileName(themeDownloadActivity, themeDownloadActivity.themeData.name);
                        Intent intent6 = new Intent("action_download_and_apply_theme");
                        intent6.putExtra("extra_theme_package_name", themeDownloadActivity.themeData.packageName);
                        intent6.setPackage(themeDownloadActivity.getPackageName());
                        themeDownloadActivity.sendBroadcast(intent6);
                        ThemeDownloadActivity themeDownloadActivity2 = themeDownloadActivity.activity;
                        // Progress dialog shown centered (gravity 17 is Gravity.CENTER) and
                        // cancelable; the branches below that find no wallpaper dismiss it
                        // themselves.
                        themeDownloadActivity.applyDialog = new ThemeProgressDialog(themeDownloadActivity2, 2131559180);
                        themeDownloadActivity.applyDialog.setProgressStyle(0);
                        themeDownloadActivity.applyDialog.setCancelable(true);
                        Window window = themeDownloadActivity.applyDialog.getWindow();
                        if (window != null) {
                            window.getAttributes().gravity = 17;
                        }
                        themeDownloadActivity.applyDialog.show();
                        // The apply action is built from this app's package name and the intent is
                        // limited to that package, so only this app's receivers get it.
                        String applyAction = themeDownloadActivity.getPackageName() + ".ACTION_APPLY_THEME";
                        Intent intent7 = new Intent(applyAction);
                        intent7.putExtra("EXTRA_THEME_FILE_NAME", themeDownloadActivity.themeData.name);
                        intent7.putExtra("EXTRA_THEME_PKG", themeDownloadActivity.themeData.packageName);
                        intent7.putExtra("EXTRA_THEME_NAME", themeDownloadActivity.themeData.name);
                        intent7.setPackage(themeDownloadActivity.getPackageName());
                        themeDownloadActivity.sendBroadcast(intent7);
                        MobclickThemeReceiver.logEvent(themeDownloadActivity.getApplicationContext(), "theme_click_apply");
                        // The trimmed theme name gives two candidate wallpaper paths; the first
                        // that passes com.bumptech.glide.f.G is applied by WallpaperApplyTask on
                        // the AsyncTask thread pool, the second lies under external storage.
                        String themeName = themeDownloadActivity.themeData.name.trim();
                        String wallpaperPath = androidx.exifinterface.media.a_2.s(new StringBuilder(), com.bumptech.glide.f.d_3, themeName, "/wallpaper.jpg");
                        if (com.bumptech.glide.f.G(wallpaperPath)) {
                            new WallpaperApplyTask(themeDownloadActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{wallpaperPath});
                            return;
                        }
                        try {
                            String sdcardWallpaperPath = Environment.getExternalStorageDirectory() + "/.ThemePlay/" + themeName + "/wallpaper.jpg";
                            if (com.bumptech.glide.f.G(sdcardWallpaperPath)) {
                                new WallpaperApplyTask(themeDownloadActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{sdcardWallpaperPath});
                                return;
                            } else {
                                // Neither path passed the check, so the progress dialog is closed
                                // here without applying a wallpaper.
                                themeDownloadActivity.dismissApplyDialog();
                                return;
                            }
                        } catch (Exception ignored) {
                            // A failure while building or checking the external-storage path also
                            // just closes the dialog.
                            themeDownloadActivity.dismissApplyDialog();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 11:
                int sortMode = LiveWallpaperActivity.sortMode;
                // Shows a sort dialog whose rows map to sort types 0, 1 and 2; the stored
                // "live_wallpaper_sort" value, default 0, marks the current choice.
                LiveWallpaperActivity liveWallpaperActivity = (LiveWallpaperActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(liveWallpaperActivity, 2132017968);
                builder.setTitle(2131953745);
                int[] sortTypes = {0, 1, 2};
                String[] stringArray = liveWallpaperActivity.getResources().getStringArray(2130903052);
                int sortIndex = liveWallpaperActivity.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", 0);
                SortOptionAdapter sortAdapter = new SortOptionAdapter(liveWallpaperActivity, sortTypes, sortIndex, stringArray);
                ListView listView = new ListView(liveWallpaperActivity);
                // Width and height of -1 are MATCH_PARENT, so the list fills the dialog's content
                // area.
                listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                listView.setAdapter(sortAdapter);
                listView.setDividerHeight(0);
                AlertDialog alertDialogCreate = builder.setView(listView).show();
                // The item listener is attached after show() because it needs the created dialog,
                // presumably to close it once a sort type is chosen.
                listView.setOnItemClickListener(new SortItemClickListener(liveWallpaperActivity, sortTypes, alertDialogCreate));
                return;
            case 12:
                ((PopupWindow) this.target).dismiss();
                return;
            case 13:
                // Toggles the like on a theme. A theme with a local file is keyed by its name, any
                // other by its package name; the count and the liked flag are read fresh from
                // storage on every click.
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.target;
                ThemeItem themeItem = themeApplyActivity.themeItem;
                if (themeItem.themeFile != null) {
                    themeApplyActivity.likeCount = ThemeStoreUtils.getLikeNum(themeApplyActivity, themeItem.nameLikeCount, themeItem.name);
                    themeApplyActivity.isLiked = ThemeStoreUtils.isLiked(themeApplyActivity, themeApplyActivity.themeItem.name);
                } else {
                    themeApplyActivity.likeCount = ThemeStoreUtils.getLikeNum(themeApplyActivity, themeItem.packageLikeCount, themeItem.packageName);
                    themeApplyActivity.isLiked = ThemeStoreUtils.isLiked(themeApplyActivity, themeApplyActivity.themeItem.packageName);
                }
                // Not yet liked: vote up and store count + 1. Example: stored count 5 shows 6 and
                // saves 6, then the flag is stored as true.
                if (!themeApplyActivity.isLiked) {
                    ThemeStoreUtils.voteUp(themeApplyActivity, themeApplyActivity.themeItem);
                    themeApplyActivity.likeCountText.setText(String.valueOf(themeApplyActivity.likeCount + 1));
                    ThemeItem themeItem2 = themeApplyActivity.themeItem;
                    if (themeItem2.themeFile != null) {
                        ThemeStoreUtils.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount + 1, themeItem2.name);
                        themeApplyActivity.themeItem.nameLikeCount = themeApplyActivity.likeCount + 1;
                    } else {
                        ThemeStoreUtils.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount + 1, themeItem2.packageName);
                        themeApplyActivity.themeItem.packageLikeCount = themeApplyActivity.likeCount + 1;
                    }
                    themeApplyActivity.likeButton.setImageResource(2131231925);
                    ThemeItem themeItem3 = themeApplyActivity.themeItem;
                    // The same key rule (name when there is a theme file, package name otherwise)
                    // decides where the liked flag is saved.
                    ThemeStoreUtils.setLiked(themeApplyActivity, themeItem3.themeFile != null ? themeItem3.name : themeItem3.packageName, true);
                    themeApplyActivity.themeItem.liked = true;
                    MobclickThemeReceiver.logEvent(themeApplyActivity, "theme_click_favorite");
                    return;
                }
                // Already liked: vote down and store count - 1, so a stored 5 becomes 4 and the
                // flag is saved as false.
                ThemeStoreUtils.voteDown(themeApplyActivity, themeApplyActivity.themeItem);
                themeApplyActivity.likeCountText.setText(String.valueOf(themeApplyActivity.likeCount - 1));
                ThemeItem themeItem4 = themeApplyActivity.themeItem;
                if (themeItem4.themeFile != null) {
                    ThemeStoreUtils.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount - 1, themeItem4.name);
                    themeApplyActivity.themeItem.nameLikeCount = themeApplyActivity.likeCount - 1;
                } else {
                    ThemeStoreUtils.setLikeNum(themeApplyActivity, themeApplyActivity.likeCount - 1, themeItem4.packageName);
                    themeApplyActivity.themeItem.packageLikeCount = themeApplyActivity.likeCount - 1;
                }
                themeApplyActivity.likeButton.setImageResource(2131231924);
                ThemeItem themeItem5 = themeApplyActivity.themeItem;
                ThemeStoreUtils.setLiked(themeApplyActivity, themeItem5.themeFile != null ? themeItem5.name : themeItem5.packageName, false);
                themeApplyActivity.themeItem.liked = false;
                return;
            case 14:
                int searchMode = ThemeSearchMainActivity.searchMode;
                // Passes the tab activity and the string "theme" to com.bumptech.glide.f.i0.
                com.bumptech.glide.f.i0((ThemeTabActivity) this.target, "theme");
                return;
            case 15:
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.target;
                // Leaves the cropper without saving anything.
                wallpaperCropperActivity.finish();
                return;
            case 16:
                // Requests a fresh weather update for the widget's context, then registers the
                // widget as a listener for the result.
                WeatherWidget weatherWidget = (WeatherWidget) this.target;
                WidgetWeatherActivity.requestWeatherUpdate(WeatherWidget.getWidgetContext(weatherWidget));
                WidgetWeatherActivity.addWeatherListener(weatherWidget);
                return;
            case 17:
                // Opens the full colour picker seeded with the palette's selected colour;
                // showAlpha decides whether the alpha slider and eight-digit hex input are used.
                ColorPaletteDialog paletteDialog = ((ColorPickerPalette) this.target).dialog;
                Context activityContext = paletteDialog.getActivity();
                int pickerMode = ColorPickerLayout.pickerMode;
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) activityContext.getSystemService("layout_inflater")).inflate(2131558499, null);
                boolean supportsAlpha = paletteDialog.showAlpha;
                ColorPickerView colorPickerView = colorPickerLayout.colorPickerView;
                // When the alpha setting changes, the cached alpha shader, rect and pattern are
                // cleared and a layout is requested so they are rebuilt for the new mode.
                if (colorPickerView.alphaSliderEnabled != supportsAlpha) {
                    colorPickerView.alphaSliderEnabled = supportsAlpha;
                    colorPickerView.alphaShader = null;
                    colorPickerView.alphaRect = null;
                    colorPickerView.alphaPattern = null;
                    colorPickerView.requestLayout();
                }
                // The hex field allows 9 characters with alpha ("#AARRGGBB") and 7 without
                // ("#RRGGBB").
                if (colorPickerLayout.hexInputEnabled) {
                    if (colorPickerLayout.colorPickerView.alphaSliderEnabled) {
                        InputFilter[] inputFilterArr = new InputFilter[1];
                        inputFilterArr[0] = new InputFilter.LengthFilter(9);
                        colorPickerLayout.hexEdit.setFilters(inputFilterArr);
                    } else {
                        InputFilter[] inputFilterArr2 = new InputFilter[1];
                        inputFilterArr2[0] = new InputFilter.LengthFilter(7);
                        colorPickerLayout.hexEdit.setFilters(inputFilterArr2);
                    }
                    colorPickerLayout.updateHexText(colorPickerLayout.colorPickerView.getColor());
                }
                if (paletteDialog.showAlpha) {
                    // With alpha enabled the selected colour is used unchanged as the old colour,
                    // in the picker and in the old-colour swatch.
                    int oldColor = colorPickerLayout.oldCenterColor = paletteDialog.selected;
                    ColorPickerView pickerView = colorPickerLayout.colorPickerView;
                    if (pickerView != null) {
                        pickerView.setColor(oldColor, false);
                    }
                    // The swatch colour is set on both the drawable's field and its paint, then
                    // invalidated so it redraws.
                    ColorPanelDrawable oldColorDrawable = colorPickerLayout.oldColorDrawable;
                    if (oldColorDrawable != null) {
                        int panelColor = colorPickerLayout.oldCenterColor;
                        oldColorDrawable.color = panelColor;
                        oldColorDrawable.paint.setColor(panelColor);
                        oldColorDrawable.invalidateSelf();
                    }
                } else {
                    // Without alpha the colour is forced opaque: the RGB bits get a leading 1 bit so
                    // seven digits result and the last six are kept. Example: 0x80123456 gives
                    // "1123456", trimmed to "123456" and parsed as 0xFF123456.
                    String hexString = Integer.toHexString(0x1000000 | (paletteDialog.selected & 0xFFFFFF));
                    if (hexString.length() == 7) {
                        hexString = hexString.substring(1);
                    } else if (hexString.length() == 8) {
                        hexString = hexString.substring(2);
                    }
                    // Prefixing "ff" makes the parsed colour fully opaque whatever alpha the
                    // palette colour had.
                    int oldColor = colorPickerLayout.oldCenterColor = Color.parseColor("#ff" + hexString);
                    ColorPickerView pickerView = colorPickerLayout.colorPickerView;
                    if (pickerView != null) {
                        pickerView.setColor(oldColor, false);
                    }
                    ColorPanelDrawable oldColorDrawable = colorPickerLayout.oldColorDrawable;
                    if (oldColorDrawable != null) {
                        int panelColor = colorPickerLayout.oldCenterColor;
                        oldColorDrawable.color = panelColor;
                        oldColorDrawable.paint.setColor(panelColor);
                        oldColorDrawable.invalidateSelf();
                    }
                }
                // Shows the hex text for the old colour, replacing the text written from the
                // picker's previous colour above.
                colorPickerLayout.updateHexText(colorPickerLayout.oldCenterColor);
                MaterialAlertDialogBuilder materialAlertDialogBuilderD = new MaterialAlertDialogBuilder(paletteDialog.getActivity(), com.bumptech.glide.g.D(paletteDialog.getActivity()));
                paletteDialog.getResources().getColor(2131100845);
                // The positive button hands the picker layout back to the palette through
                // ColorPickerDialogClickListener with mode 1; the negative button has no listener,
                // so it only closes the dialog.
                materialAlertDialogBuilderD.setView(colorPickerLayout).setPositiveButton(2131952120, new ColorPickerDialogClickListener(paletteDialog, colorPickerLayout, 1)).setNegativeButton(2131951841, null).show();
                return;
            case 18:
                ((TeachingView) this.target).dismiss();
                return;
            case 19:
                IntentWidgetView intentWidgetView = (IntentWidgetView) this.target;
                // Starts the widget's stored intent when there is one; a failed launch is ignored
                // and the click has no other effect.
                if (intentWidgetView.launchIntent != null) {
                    try {
                        intentWidgetView.getContext().startActivity(intentWidgetView.launchIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 20:
                LaunchWidgetView launchWidgetView = (LaunchWidgetView) this.target;
                // Same as the previous case, using this view's click intent; without one, or if
                // the launch fails, nothing happens.
                if (launchWidgetView.clickIntent != null) {
                    try {
                        launchWidgetView.getContext().startActivity(launchWidgetView.clickIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 21:
                ((QuickToggleWidget) this.target).firstToggleHelper.toggle();
                return;
            case 22:
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) this.target;
                Context context2 = samsungWeatherClockView.getContext();
                // Reloads the cached weather from "widget_weather_preference" before checking the
                // network, so the widget holds the stored data even when offline.
                samsungWeatherClockView.weather = WidgetWeatherActivity.loadWeatherInfo(context2.getSharedPreferences("widget_weather_preference", 0), null);
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context2.getSystemService("connectivity")).getActiveNetworkInfo();
                // With no available network the click does nothing more and gives no feedback.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    WeatherLoader weatherLoader = samsungWeatherClockView.weather;
                    // With cached weather the request URL is built from it and fetched directly;
                    // without it, the widget falls back to the shared update and registers as a
                    // listener.
                    if (weatherLoader != null) {
                        String weatherUrl = com.bumptech.glide.e_2.B(weatherLoader);
                        AsyncTask asyncTask = samsungWeatherClockView.weatherTask;
                        if (asyncTask != null) {
                            // Cancels any earlier request so only the newest result reaches the
                            // view; interruption is only asked for when the task was not already
                            // cancelled.
                            asyncTask.cancel(!asyncTask.isCancelled());
                        }
                        WeatherRequestTask weatherTask = new WeatherRequestTask();
                        samsungWeatherClockView.weatherTask = weatherTask;
                        // The task holds the view through a WeakReference, so a running request
                        // does not keep a removed widget in memory; 102 is the code the task
                        // carries for this request.
                        weatherTask.viewRef = new WeakReference<>(samsungWeatherClockView);
                        samsungWeatherClockView.weatherTask.requestCode = 102;
                        samsungWeatherClockView.weatherTask.execute(new String[]{weatherUrl});
                        View refreshIconX = samsungWeatherClockView.refreshIcon;
                        // Both pivots use the width, which centres the rotation on a square icon.
                        refreshIconX.setPivotX(refreshIconX.getWidth() / 2.0f);
                        View refreshIconY = samsungWeatherClockView.refreshIcon;
                        refreshIconY.setPivotY(refreshIconY.getWidth() / 2.0f);
                        samsungWeatherClockView.animator = ObjectAnimator.ofFloat(samsungWeatherClockView.refreshIcon, View.ROTATION, 0.0f, 360.0f);
                        // One full turn every 600 ms, repeating without end (-1 is INFINITE);
                        // stopping it is left to other code.
                        samsungWeatherClockView.animator.setDuration(600L).setRepeatCount(-1);
                        samsungWeatherClockView.animator.start();
                    } else {
                        WidgetWeatherActivity.addWeatherListener(samsungWeatherClockView);
                        WidgetWeatherActivity.requestWeatherUpdate(samsungWeatherClockView.getContext());
                    }
                }
                return;
            case 23:
                // Only the view with this id saves the framed photo; any other view just finishes
                // the activity.
                int id = view.getId();
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) this.target;
                if (id == 2131361851) {
                    // The mask's size defines the picture: the surface view is drawn into a
                    // bitmap, and its centred region of mask size is cut out of it.
                    Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(cropPhotoActivity.getResources(), cropPhotoActivity.maskResId);
                    MySurfaceView mySurfaceView = cropPhotoActivity.surfaceView;
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(mySurfaceView.getWidth(), mySurfaceView.getHeight(), Bitmap.Config.ARGB_8888);
                    mySurfaceView.draw(new Canvas(bitmapCreateBitmap));
                    // The mask must fit inside the surface view, since a larger mask gives
                    // negative offsets and createBitmap throws. Example: a 1080 x 1920 surface
                    // with a 600 x 600 mask is cut from (240, 660).
                    Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(bitmapCreateBitmap, (bitmapCreateBitmap.getWidth() - bitmapDecodeResource.getWidth()) / 2, (bitmapCreateBitmap.getHeight() - bitmapDecodeResource.getHeight()) / 2, bitmapDecodeResource.getWidth(), bitmapDecodeResource.getHeight());
                    int width = bitmapDecodeResource.getWidth();
                    int height = bitmapDecodeResource.getHeight();
                    Rect rect = new Rect(0, 0, width, height);
                    Bitmap bitmapCombImage = bitmapCreateBitmap2;
                    if (bitmapCreateBitmap2 != null) {
                        bitmapCombImage = bitmapCreateBitmap2;
                        if (!bitmapDecodeResource.isRecycled()) {
                            int width2 = bitmapCreateBitmap2.getWidth();
                            int height2 = bitmapCreateBitmap2.getHeight();
                            Bitmap bitmapCreateBitmap3 = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmapCreateBitmap3);
                            Paint paint = new Paint();
                            int width3 = bitmapDecodeResource.getWidth();
                            int height3 = bitmapDecodeResource.getHeight();
                            Rect rect2 = new Rect(0, 0, width3, height3);
                            Rect rect3 = new Rect(0, 0, width2, height2);
                            // The crop has the mask's size, so source and destination rects match
                            // and the crop is copied without scaling.
                            canvas.drawBitmap(bitmapCreateBitmap2, rect3, rect, paint);
                            bitmapCreateBitmap3.setHasAlpha(true);
                            // cut the mask shape out of the captured image
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            canvas.drawBitmap(bitmapDecodeResource, rect2, rect3, paint);
                            bitmapCombImage = bitmapCreateBitmap3;
                            if (!bitmapCreateBitmap2.isRecycled()) {
                                // The intermediate crop is recycled once the masked copy exists;
                                // only the masked bitmap is used from here on.
                                bitmapCreateBitmap2.recycle();
                                bitmapCombImage = bitmapCreateBitmap3;
                            }
                        }
                    }
                    Matrix matrix = new Matrix();
                    Bitmap bitmapDecodeResource2 = BitmapFactory.decodeResource(cropPhotoActivity.getResources(), cropPhotoActivity.frameResId);
                    // The result is as large as the frame: the masked photo is drawn at the
                    // origin, then the frame on top so it covers the photo's edges.
                    Bitmap bitmapCreateBitmap4 = Bitmap.createBitmap(bitmapDecodeResource2.getWidth(), bitmapDecodeResource2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(bitmapCreateBitmap4);
                    canvas2.drawBitmap(bitmapCombImage, matrix, null);
                    canvas2.drawBitmap(bitmapDecodeResource2, matrix, null);
                    // The file is named after the current time in milliseconds; savedName stays
                    // empty unless the PNG is written and closed without error.
                    String fileName = new Date().getTime() + ".png";
                    String savedName = "";
                    OutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = cropPhotoActivity.openFileOutput(fileName, 4);
                        bitmapCreateBitmap4.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        savedName = fileName;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    } finally {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    List list = (List) cropPhotoActivity.photoFrame.files;
                    // The frame keeps its photo in the first list slot: an existing file there is
                    // deleted and replaced, otherwise the new name is added.
                    if (list.size() > 0) {
                        cropPhotoActivity.deleteFile((String) list.get(0));
                        list.set(0, savedName);
                    } else {
                        list.add(savedName);
                    }
                    com.android.customization.model.color.ColorEntry photoFrame = cropPhotoActivity.photoFrame;
                    photoFrame.files = list;
                    // The updated entry is stored before the broadcast, so the receiver sees the
                    // new file name.
                    cropPhotoActivity.frameStore.saveEntry(photoFrame);
                    int rahmenStyle = IntentExtraKeys.rahmenStyle;
                    Intent rahmenIntent = new Intent("com.welrovan.os14..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
                    // The update broadcast is limited to the launcher package.
                    rahmenIntent.setPackage("com.welrovan.os14.launcher");
                    cropPhotoActivity.sendBroadcast(rahmenIntent);
                    // All decoded and composed bitmaps are recycled after saving to free their
                    // memory at once.
                    if (!bitmapDecodeResource.isRecycled()) {
                        bitmapDecodeResource.recycle();
                    }
                    if (bitmapCombImage != null && !bitmapCombImage.isRecycled()) {
                        bitmapCombImage.recycle();
                    }
                    if (!bitmapDecodeResource2.isRecycled()) {
                        bitmapDecodeResource2.recycle();
                    }
                    if (bitmapCreateBitmap4 != null && !bitmapCreateBitmap4.isRecycled()) {
                        bitmapCreateBitmap4.recycle();
                    }
                }
                cropPhotoActivity.finish();
                return;
            case 24:
                DelayedUpdateRunner delayedUpdateRunner = (DelayedUpdateRunner) this.target;
                // Applies the runner's own stored state through DelayedUpdateRunner.apply.
                DelayedUpdateRunner.apply(delayedUpdateRunner, delayedUpdateRunner.state);
                return;
            case 25:
                SelectSearchStyleActivity selectSearchStyleActivity = (SelectSearchStyleActivity) this.target;
                int widgetId = selectSearchStyleActivity.appWidgetId;
                int id2 = view.getId();
                // The clicked view's id picks the style: one id gives "enhanced_style", another
                // gives "google_style", and any other id stores an empty string.
                String styleName = id2 == 2131362597 ? "enhanced_style" : id2 == 2131362764 ? "google_style" : "";
                // The style is saved under the widget id as a string key, so widget 42 uses key
                // "42"; commit() writes synchronously, so the value is stored before the broadcast
                // below.
                selectSearchStyleActivity.getSharedPreferences("search_widget_pref", 4).edit().putString("" + widgetId, styleName).commit();
                // Asks the launcher package to build the search widget for this id, passing
                // whether it came from a widget drop, then closes the style picker.
                Intent intent8 = new Intent("action_create_search_widget_view");
                intent8.putExtra("appWidgetId", selectSearchStyleActivity.appWidgetId);
                int widgetCount = DelayedUpdateRunner.widgetCount;
                intent8.putExtra("is_drop_widget", selectSearchStyleActivity.isDropWidget);
                intent8.setPackage("com.welrovan.os14.launcher");
                selectSearchStyleActivity.sendBroadcast(intent8);
                selectSearchStyleActivity.finish();
                return;
            default:
                // Any action code without its own case lands here and refreshes a
                // WeatherClockWidget the same way case 16 refreshes a WeatherWidget: request an
                // update, then register as a listener.
                WeatherClockWidget weatherClockWidget = (WeatherClockWidget) this.target;
                WidgetWeatherActivity.requestWeatherUpdate(WeatherClockWidget.getViewContext(weatherClockWidget));
                WidgetWeatherActivity.addWeatherListener(weatherClockWidget);
                return;
        }
    }
}
