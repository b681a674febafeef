package com.welrovan.os14.launcher;

/** An app the drawer suggests; infoType tells the kind of suggestion (100: a suggested app). */
public class SuggestAppInfo extends AppInfo {
    public int infoType;
}
