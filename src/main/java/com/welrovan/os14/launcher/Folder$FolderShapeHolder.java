/*
 * RecyclerView holder whose whole item view is one ImageView, kept in iv for binding without a
 * cast.
 */
package com.welrovan.os14.launcher;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class Folder$FolderShapeHolder extends RecyclerView.ViewHolder {
    public final ImageView iv;

    public Folder$FolderShapeHolder(@NonNull ImageView iv) {
        super(iv);
        this.iv = iv;
    }
}
