package app.settings.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The icon edit sheet: three sliders (size, spacing, weight). The middle is the option's default:
 * size gives a scale 0..2 (1 in the middle), spacing and weight an offset -1..1 (0 in the middle).
 */
public class ValueHost extends BottomSheetDialogFragment {
    /** Which icon layer the sheet edits (0 decoration, 3 mask). */
    public int value;
    public ScaleHolder listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 3; i++) {
            SeekBar bar = new SeekBar(inflater.getContext());
            bar.setMax(100);
            bar.setProgress(50);
            final int slider = i;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) {
                        return;
                    }
                    float f = (progress - seekBar.getMax() / 2f) / (seekBar.getMax() / 2f);
                    if (slider == 0) {
                        onSizeChanged(f + 1);
                    } else if (slider == 1) {
                        onSpacingChanged(f);
                    } else {
                        onWeightChanged(f);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    public void onSizeChanged(float f) {
        if (listener != null) {
            listener.onSizeChanged(f);
        }
    }

    public void onSpacingChanged(float f) {
        if (listener != null) {
            listener.onSpacingChanged(f);
        }
    }

    public void onWeightChanged(float f) {
        if (listener != null) {
            listener.onWeightChanged(f);
        }
    }
}
