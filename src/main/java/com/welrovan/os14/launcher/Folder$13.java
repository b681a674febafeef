/*
 * A Runnable whose type picks a one-off launcher task: finishing a drag into spring-loaded mode,
 * finishing binding, resetting orientation, binding common items, or building page layers. The
 * default type rewrites workspace positions instead. It reads the in-memory item list, writes new
 * screen and cell values through the ContentResolver, and inserts screens as pages fill. Once all
 * writes are done, it ends the process.
 */
package com.welrovan.os14.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

final class Folder$13 implements Runnable {
    public final int type;
    final Launcher val$launcher;

    public Folder$13(Launcher launcher, int i) {
        this.type = i;
        this.val$launcher = launcher;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Launcher launcher = this.val$launcher;
                DragController dragController = launcher.getDragController();
                // Acts only if a drag is still in progress when this runs.
                if (dragController.isDragging()) {
                    launcher.enterSpringLoadedDragMode();
                    launcher.closeFolder$2();
                    return;
                }
                return;
            case 1:
                this.val$launcher.onFinishBindingItems();
                return;
            case 2:
                // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which releases any
                // orientation lock.
                this.val$launcher.setRequestedOrientation(-1);
                return;
            case 3:
                Launcher launcher2 = this.val$launcher;
                // Common items are bound before applications are verified.
                launcher2.bindCommonItems(LauncherProvider.mCommonFavorite);
                Launcher.getAppVerifyer(launcher2).verityApplication();
                return;
            case 4:
                Workspace workspace = this.val$launcher.mWorkspace;
                if (workspace != null) {
                    workspace.buildPageHardwareLayers();
                    return;
                }
                return;
            default:
                // Lays out folders first, then the remaining items, from the second page on, then restarts the process.
                Uri uri2 = LauncherSettings$Favorites.CONTENT_URI_NO_NOTIFICATION;
                Launcher launcher3 = this.val$launcher;
                ContentResolver contentResolver = launcher3.getContentResolver();
                // Page 0 is left as it is; its screen id is only used to exclude its items.
                long screenIdForPageIndex = launcher3.mWorkspace.getScreenIdForPageIndex(0);
                int numColumns = (int) launcher3.getDeviceProfile().numColumns;
                int numRows = (int) launcher3.getDeviceProfile().numRows;
                Launcher.getAppVerifyer(launcher3);
                // Works on a copy, so removing entries leaves the model's list unchanged.
                ArrayList arrayList = new ArrayList((ArrayList) LauncherModel.sBgDataModel.items);
                ArrayList arrayList2 = new ArrayList();
                // Walks backwards so removals do not disturb indexes not yet visited. Items on
                // page 0, or with container -101, are dropped. Folders on other pages move to the
                // second list, and all other items stay.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    ItemInfo itemInfo = (ItemInfo) arrayList.get(size);
                    if (itemInfo.screenId != screenIdForPageIndex && itemInfo.container != -101) {
                        if (!(itemInfo instanceof FolderInfo)) {
                            continue;
                        }
                        arrayList2.add(itemInfo);
                    }
                    arrayList.remove(itemInfo);
                }
                // Folders are sorted by name and placed first, starting on page 1.
                Collections.sort(arrayList2, LauncherModel.getAppNameComparator());
                long screenIdForPageIndex2 = launcher3.mWorkspace.getScreenIdForPageIndex(1);
                // i is the slot on the current page and is shared by both passes. With 4 columns,
                // slot 6 becomes cellX 2, cellY 1.
                int i = 0;
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    ItemInfo itemInfo3 = (ItemInfo) arrayList2.get(i2);
                    int i3;
                    int i4;
                    long screen;
                    Cursor cursor;
                    while (true) {
                        // When a page is full, a screen row is inserted with an id one above the
                        // current screen and the current id as its rank, and the slot restarts at
                        // 0.
                        if (i >= numColumns * numRows) {
                            ContentValues contentValues = new ContentValues();
                            screen = screenIdForPageIndex2 + 1;
                            contentValues.put("_id", Long.valueOf(screen));
                            contentValues.put("screenRank", Long.valueOf(screenIdForPageIndex2));
                            contentResolver.insert(LauncherSettings$WorkspaceScreens.CONTENT_URI, contentValues);
                            i = 0;
                        } else {
                            screen = screenIdForPageIndex2;
                        }
                        i4 = i % numColumns;
                        i3 = i / numColumns;
                        cursor = contentResolver.query(uri2, null, "screen= ? and cellX = ? and cellY = ?", new String[]{String.valueOf(screen), String.valueOf(i4), String.valueOf(i3)}, null);
                        // A cell holding item type 5 is skipped by its spanX and the slot is
                        // retried. An empty cell, or one of any other type, ends the search, and
                        // the folder is written there.
                        if (!cursor.moveToNext() || cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != 5) {
                            break;
                        }
                        i += cursor.getInt(cursor.getColumnIndexOrThrow("spanX"));
                        cursor.close();
                        screenIdForPageIndex2 = screen;
                    }
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("screen", Long.valueOf(screen));
                    contentValues2.put("cellX", Integer.valueOf(i4));
                    contentValues2.put("cellY", Integer.valueOf(i3));
                    contentResolver.update(uri2, contentValues2, "_id= ?", new String[]{String.valueOf(itemInfo3.id)});
                    cursor.close();
                    i++;
                    screenIdForPageIndex2 = screen;
                }
                // The remaining items continue from the same slot and screen where the folders
                // stopped.
                if (arrayList.size() > 0) {
                    Collections.sort(arrayList, LauncherModel.getAppNameComparator());
                    for (int i5 = 0; i5 < arrayList.size(); i5++) {
                        ItemInfo itemInfo4 = (ItemInfo) arrayList.get(i5);
                        long screen;
                        int i6;
                        int i7;
                        Cursor cursor;
                        while (true) {
                            if (i >= numColumns * numRows) {
                                ContentValues contentValues3 = new ContentValues();
                                screen = screenIdForPageIndex2 + 1;
                                contentValues3.put("_id", Long.valueOf(screen));
                                contentValues3.put("screenRank", Long.valueOf(screenIdForPageIndex2));
                                contentResolver.insert(LauncherSettings$WorkspaceScreens.CONTENT_URI, contentValues3);
                                i = 0;
                            } else {
                                screen = screenIdForPageIndex2;
                            }
                            i6 = i % numColumns;
                            i7 = i / numColumns;
                            cursor = contentResolver.query(uri2, null, "screen= ? and cellX = ? and cellY = ?", new String[]{String.valueOf(screen), String.valueOf(i6), String.valueOf(i7)}, null);
                            // Because && binds tighter than ||, the search stops on an empty cell
                            // or on any type other than 5, 2, -4 and -2; cells of those four types
                            // are skipped by their spanX.
                            if (!cursor.moveToNext() || cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != 5
                                    && cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != 2
                                    && cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != -4
                                    && cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != -2) {
                                break;
                            }
                            i += cursor.getInt(cursor.getColumnIndexOrThrow("spanX"));
                            cursor.close();
                            screenIdForPageIndex2 = screen;
                        }
                        ContentValues contentValues4 = new ContentValues();
                        contentValues4.put("screen", Long.valueOf(screen));
                        contentValues4.put("cellX", Integer.valueOf(i6));
                        contentValues4.put("cellY", Integer.valueOf(i7));
                        long container = itemInfo4.container;
                        // The container is written only when it is non-zero.
                        if (container != 0) {
                            contentValues4.put("container", Long.valueOf(container));
                        }
                        contentResolver.update(uri2, contentValues4, "_id= ?", new String[]{String.valueOf(itemInfo4.id)});
                        cursor.close();
                        i5 = i5;
                        i++;
                        screenIdForPageIndex2 = screen;
                    }
                }
                // Analytics is told the process is ending, and then the process is killed, after
                // all provider writes.
                MobclickAgent.onKillProcess(launcher3);
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
        }
    }
}
