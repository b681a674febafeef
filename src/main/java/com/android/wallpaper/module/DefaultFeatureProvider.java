package com.android.wallpaper.module;

/** The default feature set: no optional features. */
public class DefaultFeatureProvider implements FeatureProvider {
}
