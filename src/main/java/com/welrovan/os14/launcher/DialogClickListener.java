/*
 * Routes dialog clicks by a type code to one of three actions: forwarding to a drawer preference
 * handler, deleting a saved wallpaper and refreshing its list, or queueing a purchase and closing
 * the dialog. The callback and invoker are held as Object and cast per branch, so each type
 * expects its own pair of runtime types.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import app.theme.list.MineWallpaperAdapter;
import app.theme.list.PackageLongClickListener;
import model.WallpaperItem2;
import app.billing.BillingManager;
import com.welrovan.theme.store.MineWallpaperView;
import util.CacheDirs;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object callback;
    public final Object invoker;

    public DialogClickListener(int type, Object self, Object invoker) {
        this.type = type;
        this.callback = self;
        this.invoker = invoker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                ABCDrawerPrefActivity.onActivityDialogClick((ABCDrawerPrefActivity) callback, (Activity) invoker, dialog);
                break;
            case 1:
                final PackageLongClickListener callback = (PackageLongClickListener) this.callback;
                // Calling getClass() throws a NullPointerException on a null listener or item
                // before any file is deleted.
                callback.getClass();
                ((WallpaperItem2) invoker).getClass();
                // The wallpaper may have been saved as .jpg, .png or .jpeg, so each is deleted; a
                // .png copy is then removed through deleteCachedFile.
                CacheDirs.deleteFile(((WallpaperItem2) invoker).name + ".jpg");
                CacheDirs.deleteFile(((WallpaperItem2) invoker).name + ".png");
                CacheDirs.deleteFile(((WallpaperItem2) invoker).name + ".jpeg");
                CacheDirs.deleteCachedFile(((WallpaperItem2) invoker).name + ".png");
                MineWallpaperAdapter mineWallpaperAdapter = callback.owner;
                // The list is read again from storage after the deletes and turned into items
                // before notifyDataSetChanged, so the adapter redraws the state after deletion.
                mineWallpaperAdapter.wallpaperView.wallpapers = CacheDirs.listWallpapers();
                MineWallpaperView wallpaperView = mineWallpaperAdapter.wallpaperView;
                wallpaperView.wallpaperItems = MineWallpaperView.toWallpaperItems(wallpaperView.wallpapers);
                wallpaperView.adapter.notifyDataSetChanged();
                break;
            default:
                final BillingManager callback1 = (BillingManager) this.callback;
                String str = (String) invoker;
                // With a null billing manager the purchase is skipped, but the dialog is still
                // dismissed.
                if(callback1 != null) {
                    callback1.queuePurchase(str);
                }
                dialog.dismiss();
        }
    }
}
