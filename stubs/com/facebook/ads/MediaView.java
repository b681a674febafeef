// Stand-in for Facebook Audience Network's MediaView: holds the media api the loader gives it (ads never load, so nothing is shown).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.api.MediaViewConstructorParams;

public class MediaView extends FrameLayout {
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public final MediaViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new MediaViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }
}
