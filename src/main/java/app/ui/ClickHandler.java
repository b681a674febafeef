/*
 * Routes a click to one of many unrelated screen actions, chosen by the integer kind fixed at
 * construction, with target holding the object that action works on. onClick casts target to the
 * type that kind expects and runs the action inline, so a wrong pairing of kind and target fails
 * with a ClassCastException at click time, not at construction. Kinds 0 to 14 each have a case.
 * Any other value, including a negative one, reaches the default case, which expects a
 * DelayedUpdateRunner. Most cases change views or call into the target's screen and return; the
 * notification case first maps an adapter position to a notification and then dispatches a
 * dismiss.
 */
package app.ui;

import anim.AnimatorEndListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.service.notification.StatusBarNotification;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.clicks.DispatchCallbacks;

import com.tortadex.colorpicker.ColorPickerLayout;
import com.tortadex.colorpicker.ColorPickerView;
import com.tortadex.ui.ColorPickerPalette;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.flip.FlipWidgetView;
import com.welrovan.theme.ThemeStoreUtils;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import dialogs.DialogItemListener;

import listeners.DialogButtonListener;

import musicplayer.MusicControlView;

import app.notifications.NotificationAdapter;
import app.notifications.NotificationGroup;
import app.notifications.NotificationViewHolder;

import colorpicker.ColorPanelDrawable;
import colorpicker.ColorPaletteDialog;

import prefs.IconStore;

import settings.ThemeSettings;

import sidebar.SidebarListAdapter;

import searchwidget.DelayedUpdateRunner;

import wallpaper.WallpaperApplyTask;

/**
 * Holds no state beyond its two final fields, so one instance can be attached to several views;
 * the clicked view itself is read only in case 10.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the action in onClick; any value outside 0 to 14 falls to the default case.
     */
    public final int kind;

    /**
     * Receiver of the action; its required runtime type depends on kind, e.g. kind 5 needs a
     * GalaxyWeatherWidget and the default case needs a DelayedUpdateRunner.
     */
    public final Object target;

    /**
     * Note the argument order: target first, then kind. Neither is checked here, so a mismatch
     * only shows on the first click.
     */
    public ClickHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object o = this.target;
        switch (this.kind) {
            // Closes the icon shape setting screen.
            case 0: {
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) o;
                iconShapeSettingActivity.finish();
                return;
            }
            case 1:
                ((FlipWidgetView) o).handleClick();
                return;
            // Asks the weather screen's updater for a refresh.
            case 2:
                ((WidgetWeatherActivity) o).weatherUpdater.update();
                return;
            // Dismisses the notification behind the clicked row. Row 0 is ignored, rows 1 to n (n
            // single notifications) map to single notification index row minus 1, and later rows
            // are group headers from n + 2 on, with an expanded group's children placed right
            // after its header. Any exception from a stale or out-of-range position is printed and
            // the click is dropped.
            case 3: {
                NotificationViewHolder holder = (NotificationViewHolder) o;
                // getAdapterPosition returns -1 when the holder has no position, so this check
                // skips that case as well as row 0.
                if (holder.getAdapterPosition() >= 1) {
                    try {
                        int adapterPosition = holder.getAdapterPosition();
                        // Example: with 3 single notifications, rows 1 to 3 dismiss indexes 0 to
                        // 2.
                        if (adapterPosition <= holder.adapter.notifications.size()) {
                            NotificationAdapter adapter = holder.adapter;
                            DispatchCallbacks callback = adapter.listener;
                            if (callback != null) {
                                callback.dismissNotification((StatusBarNotification) adapter.notifications.get(adapterPosition - 1));
                            }
                        } else {
                            NotificationAdapter adapter = holder.adapter;
                            // -1 means no group is expanded; the bound check against groups.size()
                            // guards a stale index, and failing either check falls through to the
                            // plain group mapping below.
                            if (adapter.expandedGroup != -1) {
                                int size = adapter.groups.size();
                                NotificationAdapter sizeAdapter = holder.adapter;
                                if (size > sizeAdapter.expandedGroup) {
                                    // Positions of the expanded group's children follow the single notifications and the group headers before it.
                                    int headerOffset = sizeAdapter.notifications.size() + 2;
                                    NotificationAdapter groupAdapter = holder.adapter;
                                    int expandedGroup = groupAdapter.expandedGroup;
                                    // Example: n = 2 single notifications and expanded group g = 1
                                    // with c = 3 children give expandedStart = 5 for that group's
                                    // header, its children at rows 6 to 8, and expandedEnd = 8.
                                    int expandedStart = headerOffset + expandedGroup;
                                    int expandedEnd = ((NotificationGroup) groupAdapter.groups.get(expandedGroup)).notifications.size() + expandedStart;
                                    // Rows before the expanded header are headers of earlier
                                    // groups; with n = 2, row 4 gives 4 - 1 - 2 - 1 = 0, so the
                                    // first notification of group 0 is dismissed.
                                    if (adapterPosition < expandedStart) {
                                        adapterPosition = adapterPosition - 1 - holder.adapter.notifications.size() - 1;
                                        NotificationAdapter current = holder.adapter;
                                        DispatchCallbacks callback = current.listener;
                                        if (callback != null) {
                                            callback.dismissNotification((StatusBarNotification) ((NotificationGroup) current.groups.get(adapterPosition)).notifications.get(0));
                                        }
                                    } else if (adapterPosition <= expandedEnd) {
                                        int position = adapterPosition - 1 - holder.adapter.notifications.size() - 1;
                                        NotificationAdapter current = holder.adapter;
                                        int expandedIndex = current.expandedGroup;
                                        adapterPosition = position - expandedIndex - 1;
                                        DispatchCallbacks callback = current.listener;
                                        if (callback != null) {
                                            callback.dismissNotification((StatusBarNotification) ((NotificationGroup) current.groups.get(expandedIndex)).notifications.get(adapterPosition));
                                        }
                                    } else {
                                        int position = adapterPosition - 1 - holder.adapter.notifications.size() - 1;
                                        NotificationAdapter current = holder.adapter;
                                        adapterPosition = position - ((NotificationGroup) current.groups.get(current.expandedGroup)).notifications.size();
                                        NotificationAdapter latest = holder.adapter;
                                        DispatchCallbacks callback = latest.listener;
                                        if (callback != null) {
                                            callback.dismissNotification((StatusBarNotification) ((NotificationGroup) latest.groups.get(adapterPosition)).notifications.get(0));
                                        }
                                    }
                                    return;
                                }
                            }
                            // This runs only when no expanded group is handled above, so one
                            // click triggers the callback once.
                            int groupIndex = adapterPosition - 1 - holder.adapter.notifications.size() - 1;
                            // With no expansion, row n + 2 maps to group 0, row n + 3 to group 1,
                            // and so on; only each group's first notification is dismissed.
                            NotificationAdapter current = holder.adapter;
                            DispatchCallbacks callback = current.listener;
                            if (callback != null) {
                                callback.dismissNotification((StatusBarNotification) ((NotificationGroup) current.groups.get(groupIndex)).notifications.get(0));
                            }
                        }
                    } catch (Exception e) {
                        // Catches bad casts and out-of-range indexes alike; the click then has no
                        // effect beyond the printed trace.
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Music control button: without notification access it only requests access and stops.
            // With access, only buttonType 3 acts, sending a key event through the panel's music
            // service when that service is present.
            case 4: {
                MusicControlView musicControlView = (MusicControlView)o;
                if (musicControlView.controlCallback != null) {
                    int buttonType = musicControlView.buttonType;
                    if (!ControlCenterPanel.isNotificationAccessGranted(((ControlCenterPanel) musicControlView.controlCallback.owner).context)) {
                        ControlCenterPanel.requestNotificationAccess((ControlCenterPanel) musicControlView.controlCallback.owner);
                        return;
                    }
                    if (buttonType == 3){
                        ControlCenterPanel controlCenterPanel = (ControlCenterPanel)musicControlView.controlCallback.owner;
                        if(controlCenterPanel.musicService != null){
                            controlCenterPanel.musicService.sendMusicKeyEvent(87);
                        }
                    }
                }
                return;
            }
            // Records the widget click, logs an analytics event and then opens the weather screen.
            case 5: {
                GalaxyWeatherWidget galaxyWeatherWidget = (GalaxyWeatherWidget)o;
                WidgetWeatherActivity.recordWidgetClick(galaxyWeatherWidget);
                MobclickAgent.onEvent(galaxyWeatherWidget.getContext(), "new_click_weather");
                WidgetWeatherActivity.launch(galaxyWeatherWidget.context);
                return;
            }
            // Builds and shows a color picker dialog preloaded with the dialog's selected color.
            // The alpha slider setting is synced first, because both the hex length limit and the
            // starting color depend on it.
            case 6: {
                ColorPaletteDialog pickerDialog = ((ColorPickerPalette) o).dialog;
                Context context = pickerDialog.getActivity();
                ColorPickerLayout layout = (ColorPickerLayout) ((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(2131558499, null);
                boolean alphaEnabled = pickerDialog.showAlpha;
                ColorPickerView pickerView = layout.colorPickerView;
                // Nulling the alpha pattern, shader and rect drops the cached alpha drawing so the
                // next layout rebuilds it for the new setting.
                if (pickerView.alphaSliderEnabled != alphaEnabled) {
                    pickerView.alphaSliderEnabled = alphaEnabled;
                    pickerView.alphaPattern = null;
                    pickerView.alphaShader = null;
                    pickerView.alphaRect = null;
                    pickerView.requestLayout();
                }
                if (layout.hexInputEnabled) {
                    // "#AARRGGBB" with alpha, "#RRGGBB" without.
                    if (layout.colorPickerView.alphaSliderEnabled) {
                        layout.hexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        layout.hexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    layout.updateHexText(layout.colorPickerView.getColor());
                }
                ColorPanelDrawable panel;
                int panelColor;
                // With alpha enabled the stored color is used as is, and the old-color panel is
                // repainted to match it.
                if (pickerDialog.showAlpha) {
                    int color = layout.oldCenterColor = pickerDialog.selected;
                    ColorPickerView colorView = layout.colorPickerView;
                    if (colorView != null) {
                        colorView.setColor(color, false);
                    }
                    panel = layout.oldColorDrawable;
                    if (panel != null) {
                        panelColor = layout.oldCenterColor;
                        panel.color = panelColor;
                        panel.paint.setColor(panelColor);
                        panel.invalidateSelf();
                    }
                } else {
                    // Integer.toHexString drops leading zeros and has no '#'. The RGB bits are
                    // given a leading 1 bit so seven digits result, and only the last six are kept.
                    String hex = Integer.toHexString(0x1000000 | (pickerDialog.selected & 0xFFFFFF));
                    if (hex.length() == 7) {
                        hex = hex.substring(1);
                    } else if (hex.length() == 8) {
                        hex = hex.substring(2);
                    }
                    // Example: selected 0x8000FF00 keeps RGB 0x00FF00, giving "100ff00" and then
                    // "00ff00", which parses as opaque #ff00ff00, so any alpha in selected is
                    // dropped.
                    int color = layout.oldCenterColor = Color.parseColor("#ff" + hex);
                    ColorPickerView colorView = layout.colorPickerView;
                    if (colorView != null) {
                        colorView.setColor(color, false);
                    }
                    panel = layout.oldColorDrawable;
                    if (panel != null) {
                        panelColor = layout.oldCenterColor;
                        panel.color = panelColor;
                        panel.paint.setColor(panelColor);
                        panel.invalidateSelf();
                    }
                }
                // Replaces the hex text set earlier from the view's color with the starting color
                // now that the picker is set.
                layout.updateHexText(layout.oldCenterColor);
                MaterialDialog alert = new MaterialDialog(pickerDialog.getActivity());
                alert.setView(layout);
                // Hands the picker dialog, the layout and the alert to the positive button
                // listener, using kind 3.
                alert.setPositiveButton(2131952120, new DialogButtonListener(pickerDialog, layout, 3, alert));
                alert.show();
                // The background is tinted after show(), with one color in night mode and another
                // otherwise, and then set on the alert.
                Drawable colorDrawable = pickerDialog.getResources().getDrawable(2131231131);
                if (SettingData.getNightModeEnable(pickerDialog.getActivity())) {
                    colorDrawable.setColorFilter(-13619152, PorterDuff.Mode.SRC_ATOP);
                } else {
                    colorDrawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                }
                alert.setBackground(colorDrawable);
                return;
            }
            // Toggles the image selector's popup. A shown popup is hidden; otherwise the overlay
            // appears and the popup slides up from its own height to 0 over 300 ms. popupShown is
            // set as the slide starts, so a second click during the slide hides it again. Nothing
            // happens while popupEnabled is false.
            case 7: {
                ImageSelectorActivity selectorActivity = (ImageSelectorActivity)o;
                if (selectorActivity.popupEnabled) {
                    if (selectorActivity.popupShown) {
                        selectorActivity.hidePopup();
                        return;
                    }
                    if (!selectorActivity.popupShown) {
                        selectorActivity.popupOverlay.setVisibility(View.VISIBLE);

                        ObjectAnimator mAnimator =
                                ObjectAnimator.ofFloat(selectorActivity.popupView, "translationY",
                                        new float[]{selectorActivity.popupView.getHeight(), (float) 0}).setDuration((long)300);

                        mAnimator.addListener(new AnimatorEndListener(selectorActivity, 1));
                        mAnimator.start();
                        selectorActivity.popupShown = true;
                        return;
                    }
                    return;
                }
                return;
            }
            // Toggles the like on a theme. Count and liked flag are reread from storage first, so
            // the display moves one step from the stored value rather than from the in-memory
            // theme data. Example: stored count 10 and not liked shows and saves 11 and sets
            // liked; a second click reads 11 and liked, then shows and saves 10.
            case 8: {
                ThemeDownloadActivity downloadActivity = (ThemeDownloadActivity)o;
                downloadActivity.likeCount = ThemeStoreUtils.getLikeNum(downloadActivity, downloadActivity.themeData.likeCount, downloadActivity.themeData.themeId);
                downloadActivity.liked = ThemeStoreUtils.isLiked(downloadActivity, downloadActivity.themeData.themeId);
                if (!downloadActivity.liked) {
                    ThemeStoreUtils.addLiked(downloadActivity, downloadActivity.themeData);
                    downloadActivity.countView.setText("" + (downloadActivity.likeCount + 1));
                    ThemeStoreUtils.saveLikeCount(downloadActivity, downloadActivity.likeCount + 1, downloadActivity.themeData.themeId);
                    downloadActivity.themeData.likeCount = downloadActivity.likeCount + 1;
                    downloadActivity.favoriteIcon.setImageResource(2131231925);
                    ThemeStoreUtils.setLiked(downloadActivity, downloadActivity.themeData.themeId, true);
                    downloadActivity.themeData.liked = true;
                    // Only liking logs an analytics event; unliking does not.
                    MobclickThemeReceiver.logEvent(downloadActivity, "theme_click_favorite");
                } else {
                    ThemeStoreUtils.removeLiked(downloadActivity, downloadActivity.themeData);
                    downloadActivity.countView.setText("" + (downloadActivity.likeCount - 1));
                    ThemeStoreUtils.saveLikeCount(downloadActivity, downloadActivity.likeCount - 1, downloadActivity.themeData.themeId);
                    downloadActivity.themeData.likeCount = downloadActivity.likeCount - 1;
                    downloadActivity.favoriteIcon.setImageResource(2131231924);
                    ThemeStoreUtils.setLiked(downloadActivity, downloadActivity.themeData.themeId, false);
                    downloadActivity.themeData.liked = false;
                }
                // The scale animation runs after both branches.
                downloadActivity.favoriteIcon.startAnimation(AnimationUtils.loadAnimation(downloadActivity, com.welrovan.os14.launcher.R.anim.scale));
                return;
            }
            // Applies the cropped wallpaper directly, on the shared thread pool executor so the
            // work leaves the UI thread, when applyDirectly is set or no chooser is enabled.
            // Otherwise it shows a list dialog whose item clicks come back through a
            // DialogItemListener holding this handler.
            case 9: {
                WallpaperCropperActivity cropperActivity = (WallpaperCropperActivity)o;
                if (cropperActivity.applyDirectly) {
                    new WallpaperApplyTask(cropperActivity, cropperActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    if (ThemeSettings.isChooserEnabled()) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(cropperActivity, 2132018048);
                        builder.setTitle(2131953873).setItems(2130903114, new DialogItemListener(this, 1)).show();
                        Drawable background = builder.getBackground();
                        // Corner size is set only when the dialog background is a
                        // MaterialShapeDrawable.
                        if (background instanceof MaterialShapeDrawable) {
                            ((MaterialShapeDrawable) background).setCornerSize(cropperActivity.getResources().getDimension(2131166989));
                        }
                    } else {
                        new WallpaperApplyTask(cropperActivity, cropperActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                }
                return;
            }
            // Reads the clicked view's tag as a sidebar item key; if that key was selected it
            // moves to the unselected list and both lists are refreshed. A tag not in
            // selectedItems does nothing, and a tag that is not a String throws
            // ClassCastException.
            case 10: {
                Object tag = view.getTag();
                SidebarListAdapter sidebarListAdapter =  ((SidebarListAdapter) o);
                SidebarEditActivity sidebarEditActivity = sidebarListAdapter.activity;
                String string =  ((String) tag);
                if (sidebarEditActivity.selectedItems.remove(string)) {
                    sidebarEditActivity.unselectedItems.add(string);
                    sidebarEditActivity.mostUsedAdapter.notifyDataSetChanged();
                    sidebarEditActivity.secondAdapter.notifyDataSetChanged();
                }
            }

            return;
            // Stores the do-not-show flag only when the box is checked, then closes the dialog
            // either way.
            case 11: {
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) o;
                if (upgradePrimeDialogActivity.noShowCheckBox.isChecked())
                    IconStore.getInstance((Context)upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                upgradePrimeDialogActivity.finish();
                return;
            }
            // Posts the dismiss runnable to the view's queue, but only while
            // Launcher.isShowTeachingView is set.
            case 12: {
                TeachingView teachingView = (TeachingView) o;
                Launcher launcher = teachingView.launcher;
                if(Launcher.isShowTeachingView)
                    teachingView.post(teachingView.dismissRunnable);
                return;
            }
            // Records the click and opens the weather screen; unlike kind 5, it sends no analytics
            // event.
            case 13: {
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView)o;
                WidgetWeatherActivity.recordWidgetClick(samsungWeatherClockView);
                WidgetWeatherActivity.launch(samsungWeatherClockView.getContext());
            return;
            }
            // Leaves the detail view by hiding the detail panel, detail header, back button and
            // footer, scrolling to the top, removing the first child of itemContainer and showing
            // the main panel and header. The showingDetail guard keeps a repeated click from
            // removing another child.
            case 14: {
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) o;
                if (wallpaperPickerActivity.showingDetail) {
                    wallpaperPickerActivity.detailPanel.setVisibility(8);
                    wallpaperPickerActivity.detailHeader.setVisibility(8);
                    wallpaperPickerActivity.scrollView.scrollTo(0, 0);
                    wallpaperPickerActivity.itemContainer.removeViewAt(0);
                    wallpaperPickerActivity.mainPanel.setVisibility(0);
                    wallpaperPickerActivity.mainHeader.setVisibility(0);
                    wallpaperPickerActivity.backButton.setVisibility(8);
                    wallpaperPickerActivity.detailFooter.setVisibility(8);
                    wallpaperPickerActivity.showingDetail = false;
                }

                return;
            }
            // Opens all apps only when the runner's context is a Launcher; any other context is
            // ignored.
            default: {
                Context context = ((DelayedUpdateRunner) o).context;
                if (context instanceof Launcher) {
                    ((Launcher) context).showAllApps(true, true);
                }
                return;
            }
        }
    }

}
