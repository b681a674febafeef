package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import com.tortadex.colorpicker.ColorPickerListener;

/**
 * Dialog of colour swatches (arguments title_id, columns and size: 0 large, 1 small). A tap on a
 * swatch tells the listener the colour and closes the dialog.
 */
public class ColorPaletteDialog extends DialogFragment {
    public static final int[] sPresetColors = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
            0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF000000};
    public int[] colors;
    public int selected = -1;
    public Palette palette;
    public ColorPickerListener listener;
    public boolean showAlpha;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        palette = new Palette(getActivity(), this, args.getInt("columns", 4), args.getInt("size", 0));
        if (colors != null) {
            palette.drawPalette(selected, colors);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(args.getInt("title_id")).setView(palette).create();
    }

    public void onSwatchClick(int color) {
        selected = color;
        if (listener != null) {
            listener.onColorChanged(color);
        }
        dismiss();
    }

    /** Grid of round swatches; the selected colour's swatch is drawn with a ring. */
    public static class Palette extends GridLayout {
        final ColorPaletteDialog dialog;
        final int swatchSize;

        Palette(Context context, ColorPaletteDialog dialog, int columns, int size) {
            super(context);
            this.dialog = dialog;
            setColumnCount(columns);
            float density = context.getResources().getDisplayMetrics().density;
            swatchSize = (int) ((size == 1 ? 32 : 56) * density);
        }

        public void drawPalette(int selected, int[] colors) {
            removeAllViews();
            for (int color : colors) {
                GradientDrawable swatch = new GradientDrawable();
                swatch.setShape(GradientDrawable.OVAL);
                swatch.setColor(color);
                if (color == selected) {
                    swatch.setStroke(swatchSize / 10, 0xFFFFFFFF);
                }
                View view = new View(getContext());
                view.setBackground(swatch);
                view.setOnClickListener(v -> dialog.onSwatchClick(color));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = swatchSize;
                params.height = swatchSize;
                params.setMargins(swatchSize / 8, swatchSize / 8, swatchSize / 8, swatchSize / 8);
                addView(view, params);
            }
        }
    }
}
