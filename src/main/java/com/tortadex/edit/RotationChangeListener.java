package com.tortadex.edit;

import android.widget.SeekBar;
import android.widget.TextView;

/** Rotation bar of the edit sheet: the selected layer's rotation in whole degrees, shown beside the bar. */
public final class RotationChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditDialogFragment fragment;
    public final TextView tipsText;

    public RotationChangeListener(EditDialogFragment fragment, TextView tipsText) {
        this.fragment = fragment;
        this.tipsText = tipsText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.selectedItem != null) {
            fragment.selectedItem.rotation = progress;
        }
        tipsText.setText("" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
