package com.android.wallpaper;

/** This module's binding mapper: this module has no data-binding layout. */
public class DataBinderMapperImpl extends com.welrovan.os14.launcher.NoBindingMapper {
}
