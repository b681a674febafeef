package com.tortadex.edit;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A bar of the edit sheet. Kind 0 is the scale bar: progress p is the scale p / 100, shown as p. Kind 1 is
 * the parallax sensitivity bar: p stands for (p - 10) / 10. The value goes to the selected layer.
 */
public final class FlowerBehavior implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final EditDialogFragment fragment;
    public final TextView tipsText;

    public FlowerBehavior(int kind, EditDialogFragment fragment, TextView tipsText) {
        this.kind = kind;
        this.fragment = fragment;
        this.tipsText = tipsText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            if (fragment.selectedItem != null) {
                fragment.selectedItem.scale = progress / 100f;
            }
            tipsText.setText(String.valueOf(progress));
        } else {
            if (fragment.selectedItem != null) {
                fragment.selectedItem.parallaxSensitivity = (progress - 10) / 10;
            }
            tipsText.setText(String.valueOf((progress - 10) / 10f));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
