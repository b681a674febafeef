/*
 * A static lock object and a single-instance slot for a shared item list.
 */
package com.android.wallpaper.module;

import java.util.ArrayList;

public final class WallpaperSingleton {
	
	public static final Object lock = new Object();
	
	public static WallpaperSingleton instance;
	
	public final ArrayList items = new ArrayList();
	
}
