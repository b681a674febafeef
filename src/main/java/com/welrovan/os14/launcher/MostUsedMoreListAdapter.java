package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list of apps for the used-apps picker; a tap on a row of the "more" list adds that app (Launcher$111). */
public class MostUsedMoreListAdapter extends RecyclerView.Adapter<MostUsedMoreListAdapter$MoreListViewHolder> {
    /** The picker that owns the lists. */
    public final Object mCallback;
    final ArrayList<AppInfo> mMoreApps;
    final ArrayList<AppInfo> mSelectedApps;
    final boolean mAddOnClick;

    public MostUsedMoreListAdapter(Object callback, ArrayList<AppInfo> moreApps, ArrayList<AppInfo> selectedApps, boolean addOnClick) {
        mCallback = callback;
        mMoreApps = moreApps;
        mSelectedApps = selectedApps;
        mAddOnClick = addOnClick;
    }

    static ArrayList<AppInfo> getMoreApps(MostUsedMoreListAdapter adapter) {
        return adapter.mMoreApps;
    }

    static ArrayList<AppInfo> getSelectedApps(MostUsedMoreListAdapter adapter) {
        return adapter.mSelectedApps;
    }

    @Override
    public MostUsedMoreListAdapter$MoreListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MostUsedMoreListAdapter$MoreListViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MostUsedMoreListAdapter$MoreListViewHolder holder, int position) {
        AppInfo app = mMoreApps.get(position);
        holder.title.setText(app.title);
        if (app.iconBitmap != null) {
            holder.title.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(holder.title.getResources(), app.iconBitmap), null, null, null);
        }
        holder.itemView.setOnClickListener(mAddOnClick ? new Launcher$111(3, this, holder) : null);
    }

    @Override
    public int getItemCount() {
        return mMoreApps.size();
    }
}
