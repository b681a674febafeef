// Stand-in for the mesh3dparallax library's wallpaper config (not on Maven Central): a layer's depth only.
package com.xlib.mesh3dparallax.data;

public final class LiveWallpaperConfig {
    public static final class ParallaxLayerOptions {
        public float oz;
    }
}
