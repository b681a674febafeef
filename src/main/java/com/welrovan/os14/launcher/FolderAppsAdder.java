package com.welrovan.os14.launcher;

import android.os.HandlerThread;

import com.welrovan.os14.launcher.util.LongArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the items at a given index to the folder whose id is stored at the
 * same index.
 *
 * <ol>
 *   <li>resolves the target {@link FolderInfo} from the model's
 *       {@code sBgDataModel.folders} map, or uses {@code null} when no
 *       model is available;</li>
 *   <li>delegates to {@code Launcher.addAppsToFolder(folder, items, false)}.</li>
 * </ol>
 */
public final class FolderAppsAdder implements Runnable {

    public final Launcher$4 launcherOuter;
    public final ArrayList targetFolderListNew;
    public final int i;
    public final ArrayList folderList;

    public FolderAppsAdder(Launcher$4 launchera, ArrayList arrayList, int i, ArrayList arrayList2) {
        this.launcherOuter = launchera;
        this.targetFolderListNew = arrayList;
        this.i = i;
        this.folderList = arrayList2;
    }

    @Override
    public final void run() {
        Launcher$4 launcherOuterNew = launcherOuter;
        ArrayList arrayList = targetFolderListNew;
        int mmi = i;
        // Ids are stored as Integer and widened to long for the map lookup. A non-Integer element
        // throws ClassCastException.
        long mLong = ((Integer) arrayList.get(mmi)).intValue();
        HandlerThread mHandlerThread = LauncherModel.sWorkerThread;
        LauncherAppState mLauncherAppState = LauncherAppState.getInstanceNoCreate();
        // Without app state or a model, the folder is null and that null is passed on.
        FolderInfo mFolderInfo = (mLauncherAppState != null && mLauncherAppState.getModel() != null) ? (FolderInfo) ((LongArrayMap) com.welrovan.os14.launcher.LauncherModel.sBgDataModel.folders).get(mLong) : null;
        // Both lists are read at index i, so they must line up and hold at least i + 1 elements.
        List mListNew = (List) folderList.get(mmi);

        launcherOuterNew.this$0.addAppsToFolder(mFolderInfo, mListNew, false);
    }
}
