/*
 * Shows a rounded photo card whose pictures come from a list of picked Uris that are copied into
 * the app's external cache. The constructor reads a string set from shared preferences under
 * "pref_gallery_content_uri_" plus the widget id, and turns each non-empty entry into a Uri in
 * pendingUris and its path in pendingPaths. saveImages is the write side: it copies each new pick
 * through PhotoWidget.copyUriToCache, rebuilds both lists from the copies that succeeded, and
 * commits their paths under the same key. init inflates the photo layout and wires a pick
 * listener, while attaching and detaching start and cancel slideshowTask.
 */
package app.widget2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.PhotoPickClickListener;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.theme.store.util.RoundRectImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GalleryWidget extends OSBasicWidget {
    public String currentPath;
    public int imageSize;
    public final int widgetId;
    public View placeholderView;
    public RoundRectImageView photoView;
    public ArrayList pendingUris;
    public ArrayList pendingPaths;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Posted to this view's message queue while attached and removed on detach, so it only runs
     * while the widget is on screen.
     */
    public final com.bumptech.glide.manager.v_2 slideshowTask = new com.bumptech.glide.manager.v_2(this, 18);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps repeated attaches from queuing a second copy of the task.
        removeCallbacks(slideshowTask);
        postDelayed(slideshowTask, 1500L);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(slideshowTask);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (photoView != null) {
            // Set on every layout pass, including passes where changed is false.
            photoView.layoutChanged = true;
        }

    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.gallery_title);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater inflate = LayoutInflater.from(this.mLauncher);
        int i = R.layout.layout_widget2_photo;
        inflate.inflate(i, this.mWidgetContainer, true);
        // Light and dark backgrounds get the same color, so the card looks the same in both color
        // modes.
        this.mWidgetContainer.lightBgColor = -1712394514;
        this.mWidgetContainer.darkBgColor = -1712394514;
        placeholderView = this.mWidgetContainer.findViewById(R.id.placeholder_view);
        photoView = (RoundRectImageView) this.mWidgetContainer.findViewById(R.id.image_view);
        photoView.roundPx = 40;
        titleView = (TextView) this.mWidgetContainer.findViewById(R.id.title_view);
        subtitleView = (TextView) this.mWidgetContainer.findViewById(R.id.subtitle_view);
        // Decode target is half the screen width, e.g. 1080 px wide gives 540 px.
        imageSize = getResources().getDisplayMetrics().widthPixels / 2;
        photoView.setOnClickListener(new PhotoPickClickListener(this));
    }

    public final void saveImages(List list) {
        // Sized to the input list as an upper bound; picks whose copy fails are skipped, so the
        // saved set and lists can be shorter than the input.
        HashSet stringSet = new HashSet(list.size());
        pendingPaths = new ArrayList(list.size());
        pendingUris = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // currentPath ends up holding the result of the last copy attempt, which is null when
            // that copy failed.
            currentPath = PhotoWidget.copyUriToCache(getContext(), (Uri) it.next());
            if (!TextUtils.isEmpty(currentPath)) {
                Uri fromFile = Uri.fromFile(new File(currentPath));
                String str = currentPath;
                pendingUris.add(fromFile);
                stringSet.add(str);
                pendingPaths.add(str);
            }
        }
        // commit writes synchronously and replaces any set stored before; an empty input stores an
        // empty set.
        mLauncher.getSharedPrefs().edit().putStringSet("pref_gallery_content_uri_" + widgetId, stringSet).commit();
    }

    public GalleryWidget(Context context, int id) {
        super(context, null);

        widgetId = id;
        ArrayList uriList = new ArrayList();
        ArrayList pathList = new ArrayList();
        // An empty set is the default, so a widget with nothing saved starts with empty lists.
        Set<String> stringSet = mLauncher.getSharedPrefs().getStringSet(android.support.v4.media.a_2.l("pref_gallery_content_uri_", id), new HashSet<>());
        try {
            if (com.bumptech.glide.e_2.y(stringSet)) {
                Iterator iterator = stringSet.iterator();
                while (iterator.hasNext()) {
                    String str = (String) iterator.next();
                    if (!TextUtils.isEmpty(str)) {
                        Uri parse = Uri.parse(str);
                        uriList.add(parse);
                        pathList.add(parse.getPath());
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure while parsing leaves the lists with whatever was added before it.
            exception.printStackTrace();
        }
        // Unlike pendingPaths, pendingUris is assigned only when this check allows it, so it can
        // stay unset after construction.
        if (!com.bumptech.glide.e_2.w(uriList)) {
            pendingUris = uriList;
        }
        pendingPaths = pathList;
    }
}
