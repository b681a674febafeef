/*
 * Identifies one launcher app by its flattened component name plus an integer user value, stored
 * under the Gson keys "cn" and "user". An App is built from an AppInfo, or filled through the
 * setters after the no-arg constructor. The two equal overloads test an AppInfo or a ShortcutInfo
 * against the stored pair by the same rule, with a null user counted as 0. Package and class names
 * are parsed back from the stored string on every call.
 */
package com.welrovan.os14.launcher.hideapps;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.compat.UserHandleCompat;

/**
 * 本地应用对象
 */
@Keep
public class App {
    @SerializedName("user")
    private int userHandle;
    @SerializedName("cn")
    private String componentName;

    /**
     * True only when the app's component flattens to exactly the stored string and its user hashes
     * to the stored userHandle; a null component, or a null stored string, gives false.
     */
    public boolean equal(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        ComponentName cn = appInfo.componentName;
        UserHandleCompat user = appInfo.user;
        return cn != null && TextUtils.equals(cn.flattenToString(), getComponentName()) && (user != null ? user.hashCode() : 0) == getUserHandle();
    }


    public boolean equal(ShortcutInfo info) {
        if (info == null) {
            return false;
        }
        Intent intent = info.intent;
        if (intent == null) {
            return false;
        }
        // A shortcut is matched through its launch intent's component, so a shortcut with no
        // intent, or with an intent that has no explicit component, never matches.
        ComponentName cn = intent.getComponent();
        UserHandleCompat user = info.user;
        return cn != null && TextUtils.equals(cn.flattenToString(), getComponentName()) && (user != null ? user.hashCode() : 0) == getUserHandle();
    }

    public App() {
    }

    public App(AppInfo appInfo) {
        ComponentName cn = appInfo.componentName;
        UserHandleCompat user = appInfo.user;
        if (cn != null) {
            this.componentName = cn.flattenToString();
        }
        // Uses the same null-user-as-0 rule as equal, so when the component is set, equal on the
        // same AppInfo afterwards returns true.
        this.userHandle = user != null ? user.hashCode() : 0;
    }

    /**
     * 获取app用户
     */

    public int getUserHandle() {
        return userHandle;
    }

    /**
     * 设置用户
     *
     * @param userHandle
     */
    public void setUserHandle(int userHandle) {
        this.userHandle = userHandle;
    }

    /**
     * 设置组件名
     *
     * @param componentName
     */
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    /**
     * 组件名
     */
    public String getComponentName() {
        return componentName;
    }

    public String getPackageName() {
        if (TextUtils.isEmpty(componentName)) {
            return "";
        }
        // unflattenFromString returns null without a "/", which yields "". For example
        // "pkg.name/.Main" gives package "pkg.name" and class "pkg.name.Main".
        ComponentName cn = ComponentName.unflattenFromString(componentName);
        if (cn != null) {
            return cn.getPackageName();
        }
        return "";
    }

    public String getClassName() {
        if (TextUtils.isEmpty(componentName)) {
            return "";
        }
        ComponentName cn = ComponentName.unflattenFromString(componentName);
        if (cn != null) {
            return cn.getClassName();
        }
        return "";
    }

}
