package com.welrovan.os14.widget.flip;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One flip-clock style row of the flip widget sheet. */
public class FlipOptionHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public FlipOptionHolder(TextView label) {
        super(label);
        this.label = label;
    }
}
