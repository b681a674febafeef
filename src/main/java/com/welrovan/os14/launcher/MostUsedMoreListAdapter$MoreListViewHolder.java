package com.welrovan.os14.launcher;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One app row of MostUsedMoreListAdapter: its icon and label. */
public class MostUsedMoreListAdapter$MoreListViewHolder extends RecyclerView.ViewHolder {
    final TextView title;

    public MostUsedMoreListAdapter$MoreListViewHolder(TextView view) {
        super(view);
        title = view;
    }
}
