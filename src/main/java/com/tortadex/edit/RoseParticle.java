package com.tortadex.edit;

import android.widget.SeekBar;
import android.widget.TextView;

/** The edit sheet's lightened-by bar: progress p stands for (p - 10) / 10, stored in the selected layer and shown beside the bar. */
public final class RoseParticle implements SeekBar.OnSeekBarChangeListener {
    public final EditDialogFragment fragment;
    public final TextView tipsText;

    public RoseParticle(EditDialogFragment fragment, TextView tipsText) {
        this.fragment = fragment;
        this.tipsText = tipsText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.selectedItem != null) {
            fragment.selectedItem.lightenedBy = (progress - 10) / 10;
        }
        tipsText.setText(String.valueOf((progress - 10) / 10f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
