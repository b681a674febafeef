package com.welrovan.os14.launcher.data;

/** One progress report of the font scan. */
public class UserFonts$WorkerArgs {
    public final String PkgName;
    public final int PkgCount;
    public final boolean isSave;

    public UserFonts$WorkerArgs(String pkgName, int pkgCount, boolean isSave) {
        PkgName = pkgName;
        PkgCount = pkgCount;
        this.isSave = isSave;
    }
}
