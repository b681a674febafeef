/*
 * Runnable whose switching_field selects one of four launcher jobs. Mode 0 rearranges the
 * workspace: it gathers existing shortcuts, adds drawer apps not yet on the workspace, empties
 * folders, sorts the result by app name and writes new screen and cell positions through the
 * favorites content provider, adding screens as pages fill. Mode 1 rebinds the widgets model, mode
 * 2 raises the loading layout, and any other value opens SettingChooseActivity for a result.
 */
package com.welrovan.os14.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

final class Launcher$26 implements Runnable {
    public final int switching_field;
    final Launcher this$0;

    public Launcher$26(Launcher launcher, int i) {
        this.switching_field = i;
        this.this$0 = launcher;
    }

    @Override
    public final void run() {
        Launcher launcher = this.this$0;
        switch (this.switching_field) {
            case 0:
                Uri uri = LauncherSettings$Favorites.CONTENT_URI_NO_NOTIFICATION;
                ContentResolver contentResolver = launcher.getContentResolver();
                long screenIdForPageIndex = launcher.mWorkspace.getScreenIdForPageIndex(0);
                // Columns and rows set the grid used below to turn a running slot index into
                // cells.
                int i = (int) launcher.getDeviceProfile().numColumns;
                int i2 = (int) launcher.getDeviceProfile().numRows;
                Launcher.prepareArrange(launcher);
                // The cast keeps the model's own list, so removals below change the shared
                // workspaceItems.
                ArrayList arrayList = (ArrayList) LauncherModel.sBgDataModel.workspaceItems;
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                // Walking backward lets items be removed without shifting the entries still to
                // visit.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    ItemInfo itemInfo = (ItemInfo) arrayList.get(size);
                    if (itemInfo instanceof ShortcutInfo) {
                        // Every shortcut and folder child seen, on any page, goes into arrayList4,
                        // which later decides which drawer apps already exist.
                        arrayList4.add(itemInfo);
                    } else if (itemInfo instanceof FolderInfo) {
                        arrayList4.addAll(((FolderInfo) itemInfo).contents);
                    }
                    // Items on other pages stay where they are, except folders, which get emptied
                    if (itemInfo.screenId != screenIdForPageIndex && itemInfo.container != -101) {
                        if (!(itemInfo instanceof FolderInfo)) {
                            continue;
                        }
                        arrayList2.add(itemInfo);
                    }
                    // Items on the first page or with container -101 are dropped from the list and
                    // so are not repositioned; non-folder items elsewhere stay in it and are
                    // placed later.
                    arrayList.remove(itemInfo);
                }
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                Iterator it = launcher.mDrawerShowApps.iterator();
                while (it.hasNext()) {
                    AppInfo appInfo = (AppInfo) it.next();
                    appInfo.getClass();
                    // Each drawer app is wrapped as a new ShortcutInfo so it can be compared and
                    // placed like a workspace shortcut.
                    arrayList5.add(new ShortcutInfo(appInfo));
                }
                Iterator it2 = arrayList5.iterator();
                while (it2.hasNext()) {
                    ItemInfo itemInfo2 = (ItemInfo) it2.next();
                    Iterator it3 = arrayList4.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            ItemInfo itemInfo3 = (ItemInfo) it3.next();
                            // A drawer app counts as present when some collected shortcut has an
                            // equal component; null intents or components never match.
                            if ((itemInfo3 instanceof ShortcutInfo) && ((ShortcutInfo) itemInfo3).intent != null && ((ShortcutInfo) itemInfo3).intent.getComponent() != null && ((ShortcutInfo) itemInfo2).intent.getComponent() != null && ((ShortcutInfo) itemInfo2).intent.getComponent().equals(((ShortcutInfo) itemInfo3).intent.getComponent())) {
                                arrayList6.add(itemInfo2);
                                break;
                            }
                        } else {
                            Objects.toString(itemInfo2.title);
                            break;
                        }
                    }
                }
                // arrayList5 is left with only the apps missing from the workspace.
                arrayList5.removeAll(arrayList6);
                arrayList5.size();
                Iterator it4 = arrayList5.iterator();
                while (it4.hasNext()) {
                    ItemInfo itemInfo4 = (ItemInfo) it4.next();
                    // New entries get container -100 and type 0 before insertion, and stay in
                    // arrayList5 to be placed with the rest.
                    itemInfo4.container = -100L;
                    itemInfo4.itemType = 0;
                    LauncherModel.addItemToDatabase(launcher, itemInfo4, -100L, 1L, 0, 0);
                }
                int i3 = 0;
                for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                    ItemInfo itemInfo5 = (ItemInfo) arrayList2.get(i4);
                    ArrayList arrayList7 = ((FolderInfo) itemInfo5).contents;
                    // Each folder's shortcuts move to container -100 and join the items to place;
                    // the folder row is then deleted, and i3 is reset so the next folder starts
                    // from its first child.
                    while (i3 < arrayList7.size()) {
                        ShortcutInfo shortcutInfo = (ShortcutInfo) arrayList7.get(i3);
                        shortcutInfo.container = -100L;
                        arrayList3.add(shortcutInfo);
                        i3++;
                    }
                    LauncherModel.deleteItemFromDatabase(launcher, itemInfo5);
                    i3 = 0;
                }
                arrayList3.addAll(arrayList);
                arrayList3.addAll(arrayList5);
                // Placement starts on the page at index 1, filling slots from 0.
                long screenIdForPageIndex2 = launcher.mWorkspace.getScreenIdForPageIndex(1);
                if (arrayList3.size() > 0) {
                    Collections.sort(arrayList3, LauncherModel.getAppNameComparator());
                    int i5 = 0;
                    for (int i6 = 0; i6 < arrayList3.size(); i6++) {
                        ItemInfo itemInfo6 = (ItemInfo) arrayList3.get(i6);
                        while (true) {
                            // Page full: add a new screen and continue there
                            if (i5 >= (Utilities.IS_IOS_LAUNCHER ? (i2 - 1) * i : i * i2)) {
                                ContentValues contentValues = new ContentValues();
                                long j = screenIdForPageIndex2 + 1;
                                contentValues.put("_id", Long.valueOf(j));
                                contentValues.put("screenRank", Long.valueOf(screenIdForPageIndex2));
                                contentResolver.insert(LauncherSettings$WorkspaceScreens.CONTENT_URI, contentValues);
                                i5 = 0;
                                screenIdForPageIndex2 = j;
                            }
                            // With 4 columns, slot 6 maps to cellX 2, cellY 1.
                            int i7 = i5 % i;
                            int i8 = i5 / i;
                            String[] strArr = new String[3];
                            strArr[0] = String.valueOf(screenIdForPageIndex2);
                            strArr[1] = String.valueOf(i7);
                            strArr[2] = String.valueOf(i8);
                            Cursor query = contentResolver.query(uri, null, "screen= ? and cellX = ? and cellY = ?", strArr, null);
                            // Skip cells taken by widgets and similar items
                            if (query.moveToNext() && (query.getInt(query.getColumnIndexOrThrow("itemType")) == 5 || query.getInt(query.getColumnIndexOrThrow("itemType")) == 2 || query.getInt(query.getColumnIndexOrThrow("itemType")) == -4 || query.getInt(query.getColumnIndexOrThrow("itemType")) == -2)) {
                                // A blocking row advances the slot by its spanX only, and the loop
                                // retries the same item at the next slot; any other row type, or
                                // no row, leaves the cell free.
                                i5 += query.getInt(query.getColumnIndexOrThrow("spanX"));
                                query.close();
                            } else {
                                ContentValues contentValues2 = new ContentValues();
                                contentValues2.put("screen", Long.valueOf(screenIdForPageIndex2));
                                contentValues2.put("cellX", Integer.valueOf(i7));
                                contentValues2.put("cellY", Integer.valueOf(i8));
                                long j2 = itemInfo6.container;
                                // A container of 0 is left out of the update, so the row keeps its
                                // stored container.
                                if (j2 != 0) {
                                    contentValues2.put("container", Long.valueOf(j2));
                                }
                                contentResolver.update(uri, contentValues2, "_id= ?", new String[]{String.valueOf(itemInfo6.id)});
                                query.close();
                                // Only a written row advances the slot and moves on to the next
                                // item.
                                i5++;
                                break;
                            }
                        }
                    }
                }
                // Follow-up work runs on a new thread through Launcher$37 with mode 5 once all
                // rows are written.
                new Thread(new Launcher$37(this, 5)).start();
                return;
            case 1:
                launcher.bindWidgetsModel(launcher.mWidgetsModel);
                return;
            case 2:
                launcher.mChayeLoadingLayout.bringToFront();
                return;
            default:
                launcher.addBlurWorkspace(0);
                // addBlurWorkspace(0) runs before the chooser opens; its result returns under
                // request code 616.
                Intent intent = new Intent(launcher, SettingChooseActivity.class);
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                launcher.startActivityForResult(intent, 616);
                return;
        }
    }
}
