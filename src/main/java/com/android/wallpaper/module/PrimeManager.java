package com.android.wallpaper.module;

/** The module's prime (paid) state holder; the picker checks no purchases through it. */
public class PrimeManager {
}
