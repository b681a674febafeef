package com.welrovan.os14.launcher.setting.sub;

/** Holds the AnimePreference whose click runs once its flash has been shown. */
public final class AnimePreference$1 {
    public final AnimePreference this$0;

    public AnimePreference$1(AnimePreference preference) {
        this.this$0 = preference;
    }
}
