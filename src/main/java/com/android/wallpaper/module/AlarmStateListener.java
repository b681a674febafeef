package com.android.wallpaper.module;

import androidx.annotation.NonNull;

/**
 * Called with two wallpaper states and an attempt value.
 */
public interface AlarmStateListener {

	/**
	 * WallpaperHelper updates its counters only when attempt is 2. Any other value just releases
	 * its wake lock.
	 */
	void onAlarmStateChanged(@NonNull wallpaper.picker.WallpaperState oldState, @NonNull wallpaper.picker.WallpaperState newState, int attempt);
}
