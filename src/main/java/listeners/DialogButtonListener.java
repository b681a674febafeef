package listeners;

import android.view.View;

import com.tortadex.colorpicker.ColorPickerLayout;
import com.welrovan.os14.launcher.dialog.MaterialDialog;

import colorpicker.ColorPaletteDialog;

/** Positive button of the custom colour dialog: the picked colour becomes the palette's selection. */
public final class DialogButtonListener implements View.OnClickListener {
    public final ColorPaletteDialog dialog;
    public final ColorPickerLayout layout;
    public final int kind;
    public final MaterialDialog alert;

    public DialogButtonListener(ColorPaletteDialog dialog, ColorPickerLayout layout, int kind, MaterialDialog alert) {
        this.dialog = dialog;
        this.layout = layout;
        this.kind = kind;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        int color = layout.colorPickerView.getColor();
        dialog.selected = color;
        if (dialog.listener != null) {
            dialog.listener.onColorChanged(color);
        }
        if (dialog.palette != null && dialog.colors != null) {
            dialog.palette.drawPalette(color, dialog.colors);
        }
        alert.dismiss();
        dialog.dismiss();
    }
}
