/*
 * Routes clicks from several unrelated screens through one listener: the int type chosen at
 * construction picks a branch of onClick, which casts owner and payload to the objects that branch
 * expects. Type 0 moves the selected layer of an EditDialogFragment one place later in its lists.
 * Type 1 adds a picked image and shows its preview, and type 2 picks a calendar day or asks for
 * calendar permission. Type 3 opens a switch widget's settings, and any type outside 0 to 4 opens
 * a top site. If owner and payload are not of the classes a branch expects, the click fails with a
 * ClassCastException.
 */
package com.tortadex.edit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.weather.widget.CalendarAdapter;
import app.weather.widget.ContentViewHolder;
import app.clicks.DispatchCallbacks;
import effect.EffectEntry;
import effect.EffectGroup;
import app.controlcenter.panel.AndroidHelpers;
import imagepicker.ImageGridAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import sitedata.Website;
import sites.SiteViewHolder;
import sites.TopSitesAdapter;
import switches.SwitchWidget;
import device.DeviceSettingsUtil;
import wallpaperlist.WallpaperListAdapter;
import wallpaperlist.WallpaperViewHolder;

import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.switchwidget.SettingSwitchActivity;
import com.tortadex.wallpaper.WallpaperItem;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.Date;

public final class EditActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; owner and payload have no fixed class and are cast inside each
     * branch.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    public EditActionListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        EditDialogFragment fragment;
        Object obj1 = this.owner;
        Object obj2 = this.payload;
        switch (this.type) {
            // groups and displayEntries are kept index-aligned, while entries holds the groups in
            // its own order, so entries is swapped by looking up both groups rather than by
            // position. With groups [A, B, C] and B selected at 1, B and C swap to give [A, C, B];
            // with C selected at 2 the check 2 < 2 fails and nothing moves.
            case 0:
                fragment = (EditDialogFragment) obj1;
                EffectEntry selected = fragment.selectedEntry;
                if (selected != null) {
                    int pos = fragment.displayEntries.indexOf(selected);
                    if (fragment.displayEntries.size() > 0
                        && pos < fragment.groups.size() - 1) {
                        EffectGroup group1 = (EffectGroup) fragment.groups.get(pos);
                        EffectGroup group2 = (EffectGroup) fragment.groups.get(pos + 1);
                        Collections.swap(fragment.entries,
                            fragment.entries.indexOf(group1),
                            fragment.entries.indexOf(group2));
                        Collections.swap(fragment.groups, pos, pos + 1);
                        Collections.swap(fragment.displayEntries, pos, pos + 1);
                        ((ItemAdapter) obj2).notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                ImageGridAdapter imageAdapter = (ImageGridAdapter) obj1;
                // A maxCount of zero or less means no limit; with maxCount 3 and three images
                // already chosen, the message formatted with the limit is shown and nothing is
                // added.
                if (imageAdapter.maxCount > 0 && imageAdapter.selectedImages.size() >= imageAdapter.maxCount) {
                    Context appContext = imageAdapter.context;
                    com.bumptech.glide.e_2.A(appContext, 0,
                        appContext.getResources().getString(2131953783, imageAdapter.maxCount)).show();
                } else {
                    Image image = (Image) obj2;
                    imageAdapter.selectedImages.add(image);
                    DispatchCallbacks callbacks = imageAdapter.listener;
                    // Without a listener the image is still recorded as selected, but no preview
                    // is shown.
                    if (callbacks != null) {
                        int size = imageAdapter.selectedImages.size();
                        ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) callbacks.target;
                        imageSelectorActivity.selectedImage = image;
                        imageSelectorActivity.selectedCount = size;
                        String path = image.path;
                        DiskCacheStrategy imageOption = DiskCacheStrategy.NONE;
                        Uri uri = image.uri;
                        com.bumptech.glide.RequestBuilder imageRequestBuilder;
                        // Glide loads from the content Uri when present and falls back to the file
                        // path; memory caching stays on, disk caching is off and no animation is
                        // applied.
                        if (uri != null) {
                            imageRequestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder)
                                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageSelectorActivity).load(uri).skipMemoryCache(false))
                                    .diskCacheStrategy(imageOption))
                                .dontAnimate();
                        } else {
                            imageRequestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder)
                                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageSelectorActivity).load(path).skipMemoryCache(false))
                                    .diskCacheStrategy(imageOption))
                                .dontAnimate();
                        }
                        imageRequestBuilder.into(imageSelectorActivity.previewView);
                        // previewBitmap is decoded from the file path in both cases, apart from
                        // the Glide request above.
                        imageSelectorActivity.previewBitmap = BitmapFactory.decodeFile(path);
                        imageSelectorActivity.previewContainer.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                CalendarAdapter calendarAdapter = (CalendarAdapter) obj1;
                // Calendar access is only checked on Marshmallow and later; without it the click
                // requests READ_CALENDAR and stores the holder in the launcher's
                // mPermissionReqBaseView, leaving the chosen day unchanged.
                if (Utilities.ATLEAST_MARSHMALLOW && AndroidHelpers.checkLauncherCalendarPermission(ContentViewHolder.getLauncherForEvents(calendarAdapter.calendar)) != PackageManager.PERMISSION_GRANTED) {
                    ContentViewHolder holder = calendarAdapter.calendar;
                    AndroidHelpers.requestLauncherPermissions(ContentViewHolder.getLauncherForDays(holder), new String[]{Manifest.permission.READ_CALENDAR});
                    ContentViewHolder.getLauncherForWeek(holder).mPermissionReqBaseView = holder;
                } else {
                    String text = (String) obj2;
                    // The payload is the tapped cell's label; an empty or non-numeric label is
                    // handed to the holder's own click handling instead of being treated as a day.
                    if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
                        calendarAdapter.calendar.onClick(v);
                        return;
                    }
                    ContentViewHolder holder2 = calendarAdapter.calendar;
                    int oldToday = holder2.today;
                    holder2.today = Integer.parseInt(text);
                    // A new Date keeps the current month and year, so setDate only moves the day
                    // of the month.
                    Date date = new Date();
                    ContentViewHolder contentViewHolder = calendarAdapter.calendar;
                    date.setDate(contentViewHolder.today);
                    // The picked day starts at 00:00:00.000.
                    date.setHours(0);
                    date.setMinutes(0);
                    date.setSeconds(0);
                    // Both the previous and the new day cell are redrawn; their positions come
                    // from looking up the day as a string label, so 7 is searched as "7".
                    calendarAdapter.notifyItemChanged(contentViewHolder.dayLabels.indexOf(oldToday + ""));
                    calendarAdapter.notifyItemChanged(contentViewHolder.dayLabels.indexOf(text + ""));
                    // The setters leave the milliseconds of the current time in place, so dividing
                    // by 1000 and multiplying back clears them: 1234567 becomes 1234000.
                    contentViewHolder.refreshEvents(date.getTime() / 1000 * 1000);
                }
                break;
            case 3:
                Context context = (Context) obj2;
                // SettingSwitchActivity learns which widget to edit only through the "WidgetId"
                // extra.
                Intent intent = new Intent(context, SettingSwitchActivity.class);
                intent.putExtra("WidgetId", ((SwitchWidget) obj1).widgetId);
                context.startActivity(intent);
                return;
            case 4:
                WallpaperViewHolder holder3 = (WallpaperViewHolder) obj2;
                holder3.getAbsoluteAdapterPosition();
                ((WallpaperListAdapter) obj1).host.getContext();
                int mode = ParallaxWallpaperActivity.mode;
                return;
            default:
                // The clicked holder's position indexes the search activity's websites list, so
                // the adapter's rows must follow that list's order; each open is also logged as an
                // analytics event.
                int position = ((SiteViewHolder) obj2).getPosition();
                SearchActivity searchActivity = ((TopSitesAdapter) obj1).host.activity;
                DeviceSettingsUtil.openWebsite(searchActivity, ((Website) searchActivity.websites.get(position)).url);
                MobclickAgent.onEvent(searchActivity.context, "search_homepage_websites");
                return;
        }
    }

    public EditActionListener(WallpaperListAdapter owner, WallpaperViewHolder holder, WallpaperItem wallpaper) {
        this.type = 4;
        this.owner = owner;
        this.payload = holder;
    }
}
