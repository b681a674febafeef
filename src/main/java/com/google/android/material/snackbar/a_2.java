package com.google.android.material.snackbar;

import android.view.View;

import com.lib.request.Request;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

import java.io.File;

import app.tasks2.TaskRunnable;

/**
 * Click on a super folder background cell (kind 6): the background image is downloaded into the
 * app's files once, then set on the activity and its preview.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object owner;

    public a_2(int kind, Object item, Object owner) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FolderSuperConfigActivity activity = (FolderSuperConfigActivity) this.owner;
        FolderSuperConfigActivity.BgItem bgItem = (FolderSuperConfigActivity.BgItem) this.item;
        String url = bgItem.getSuperFolderBgItem().url;
        if (url == null) {
            url = bgItem.getSuperFolderBgItem().previewUrl;
        }
        File file = new File(new File(activity.getFilesDir(), "super_folder_bg"), bgItem.getSuperFolderBgItem().name);
        if (file.exists()) {
            new TaskRunnable(bgItem, activity, 3, file).run();
            return;
        }
        file.getParentFile().mkdirs();
        Request.download(activity, url, file,
                new FolderSuperConfigActivity.CfgAdapter.OnBindDownloadCallback(activity, bgItem, file));
    }
}
