package app.support;

import android.content.DialogInterface;

import colorpicker.ColorPaletteDialog;
import com.tortadex.colorpicker.ColorPickerLayout;

/** OK button of the custom-colour dialog: hands the picked colour to the palette dialog's listener. */
public final class ColorPickerDialogClickListener implements DialogInterface.OnClickListener {
    private final ColorPaletteDialog paletteDialog;
    private final ColorPickerLayout layout;
    private final int mode;

    public ColorPickerDialogClickListener(ColorPaletteDialog paletteDialog, ColorPickerLayout layout, int mode) {
        this.paletteDialog = paletteDialog;
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = layout.colorPickerView.getColor();
        paletteDialog.selected = color;
        if (paletteDialog.listener != null) {
            paletteDialog.listener.onColorChanged(color);
        }
        paletteDialog.dismiss();
    }
}
