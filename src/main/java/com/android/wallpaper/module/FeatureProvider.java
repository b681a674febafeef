package com.android.wallpaper.module;

/** Optional picker features the module offers. */
public interface FeatureProvider {
}
