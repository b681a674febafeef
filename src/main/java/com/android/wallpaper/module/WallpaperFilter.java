/*
 * Acts as one of two predicates, chosen by kind. Kind 0 accepts wallpaper categories that are
 * filtered categories, and any other kind accepts map entries whose key is not a restricted app.
 * The and, or and negate overrides all return the interface's default compositions.
 */
package com.android.wallpaper.module;

import java.util.Map;

public final class WallpaperFilter implements java.util.function.Predicate {
	
	/**
	 * Selects the test: 0 for categories, anything else for app entries.
	 */
	public final int kind;
	
	public WallpaperFilter(int kind) {
		this.kind = kind;
	}

	@Override
	public final java.util.function.Predicate and(java.util.function.Predicate other) {
		switch (kind) {
			
		}
		return java.util.function.Predicate.super.and(other);
	}

    @Override
	public final java.util.function.Predicate negate() {
	switch (kind) {
			case 0:
			return java.util.function.Predicate.super.negate();
			case 1:
			return java.util.function.Predicate.super.negate();
		}
		return java.util.function.Predicate.super.negate();
	}

    @Override
	public final java.util.function.Predicate or(java.util.function.Predicate other) {
	switch (kind) {
			
		}
		return java.util.function.Predicate.super.or(other);
	}

    @Override
	public final boolean test(Object obj) {
		switch(kind) {
			
			// Null gives false, and a non-null argument must be a WallpaperCategory for the cast.
			case 0: return (wallpaper.picker.WallpaperCategory) obj instanceof wallpaper.picker.FilteredCategory;
			default:
			// Every non-zero kind expects a Map.Entry, and the entry passes only when its key is
			// absent from RestrictedApps.KEYS.
			Map.Entry appEntry = (Map.Entry) obj;
			@SuppressWarnings("CollectionIncompatibleType")
			final boolean isNotRestricted = !apps.RestrictedApps.KEYS.contains(appEntry.getKey());
			return isNotRestricted;
		}
	}
}
