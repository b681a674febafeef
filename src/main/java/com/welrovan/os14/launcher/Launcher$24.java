/*
 * Handles a pick in a ChooseAppsLayout list: the chosen app is launched and the dialog is removed
 * from the drag layer. When the dialog's set-default option is on, the tapped workspace icon is
 * first rebound to the chosen app, both on screen and in the database.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.dialog.ChooseAppsLayout;

import java.util.ArrayList;

final class Launcher$24 implements AdapterView.OnItemClickListener {
    final Launcher this$0;
    final ArrayList val$subList;
    final ChooseAppsLayout val$dialog;
    final View val$v;

    public Launcher$24(Launcher launcher, ArrayList arrayList, ChooseAppsLayout chooseAppsLayout, View view) {
        this.this$0 = launcher;
        this.val$subList = arrayList;
        this.val$dialog = chooseAppsLayout;
        this.val$v = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i must line up with subList order, because the adapter's own item is not used.
        AppInfo appInfo = (AppInfo) this.val$subList.get(i);
        boolean isSetDefault = this.val$dialog.isSetDefault();
        Launcher launcher = this.this$0;
        View view2 = this.val$v;
        if (isSetDefault) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) view2.getTag();
            appInfo.getClass();
            // getClass() throws on a null entry first; the new item then takes the old one's cell,
            // screen, id and container, so the database update rewrites that same row.
            ShortcutInfo shortcutInfo2 = new ShortcutInfo(appInfo);
            shortcutInfo2.cellX = shortcutInfo.cellX;
            shortcutInfo2.cellY = shortcutInfo.cellY;
            shortcutInfo2.screenId = shortcutInfo.screenId;
            shortcutInfo2.id = shortcutInfo.id;
            shortcutInfo2.container = shortcutInfo.container;
            BubbleTextView bubbleTextView = (BubbleTextView) view2;
            // The cache entry for the new component is dropped before applyFromShortcutInfo reads
            // from this same cache.
            Launcher.iconCacheOf(launcher).remove(shortcutInfo2.intent.getComponent(), UserHandleCompat.myUserHandle());
            bubbleTextView.applyFromShortcutInfo(shortcutInfo2, Launcher.iconCacheOf(launcher));
            LauncherModel.updateItemInDatabase(launcher, shortcutInfo2);
        }
        Context context = LauncherApplication.getContext();
        String packageName = appInfo.componentName.getPackageName();
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Without a launch intent nothing starts, but the dialog is still removed.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
            launchIntentForPackage.setFlags(270532608);
            context.startActivity(launchIntentForPackage);
        }
        Launcher.dragLayerOf(launcher).removeView(this.val$dialog);
    }
}
