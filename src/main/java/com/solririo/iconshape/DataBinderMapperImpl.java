package com.solririo.iconshape;

/** This module's binding mapper: the first commit holds no data-binding layout of this module. */
public class DataBinderMapperImpl extends com.welrovan.os14.launcher.NoBindingMapper {
}
