// Stand-in for Facebook Audience Network's MediaViewApi.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi {
    void initialize(MediaViewConstructorParams params, MediaView view);
}
