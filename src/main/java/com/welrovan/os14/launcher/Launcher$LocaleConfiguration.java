package com.welrovan.os14.launcher;

/**
 * The locale and network codes the launcher saw last, as stored in "launcher.preferences".
 */
final class Launcher$LocaleConfiguration {
    public String locale;
    public int mcc = -1;
    public int mnc = -1;
}
