// Stand-in for Facebook Audience Network's DynamicLoaderFactory: the loader's media api does nothing (ads never load).
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    public static final class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return (params, view) -> {
            };
        }
    }

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }
}
