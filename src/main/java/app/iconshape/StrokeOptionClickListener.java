/*
 * Applies the stroke choice at one list position to the section. It records the position as
 * strokeMode, turns the stroke on with auto-fit off, redraws the choices, then sets the colour or
 * auto-fit for that position and saves the stroke option. The last position instead opens a colour
 * picker, whose listener sets and saves the picked colour later. Positions follow the adapter's
 * label order, which differs for one package name, so each order has its own switch over the same
 * cases.
 */
package app.iconshape;

import android.view.View;

import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.module.a0_2;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;

public final class StrokeOptionClickListener implements View.OnClickListener
{
    public final StrokeOptionAdapter adapter;
    public final int position;
    
    public StrokeOptionClickListener(final StrokeOptionAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        // When the a0_2 check fails, the click does nothing while the selection is empty or holds
        // only Default; when the check passes, the stroke is applied whatever is selected.
        if (!a0_2.a(adapter.context).b()) {
            if (adapter.model.selectedOptions.size() == 0) {
                return;
            }
            if (adapter.model.selectedOptions.size() == 1) {
                if ("Default".equals(((IconShapeOption)adapter.model.selectedOptions.get(0)).title)) {
                    return;
                }
            }
        }
        // strokeMode is set before the picker case returns, so the More cell is highlighted even
        // before a colour is picked.
        adapter.model.strokeMode = this.position;
        final IconStrokeOption strokeOption = adapter.model.strokeOption;
        strokeOption.strokeShape = true;
        strokeOption.autoFitColor = false;
        // Redrawing here makes the adapter move the selected mark to the new strokeMode.
        adapter.notifyDataSetChanged();
        // the option order differs for this package
        if (adapter.context.getPackageName().equals("com.newdroid.launcher")) {
            switch (position) {
                case 7: {
                    // Presets -1, the value the White position sets in the default order, until
                    // the picker reports. The return skips saveStrokeOption here because the
                    // picker's listener calls it.
                    adapter.model.strokeOption.strokeColor = -1;
                    final ColorPickerPreference colorPickerPreference = new ColorPickerPreference(adapter.context);
                    // Here ColorChangeListener does the same work as ColorPreferenceListener with
                    // type 0 in the other branch: it stores the picked colour and saves.
                    colorPickerPreference.setOnPreferenceChangeListener(new ColorChangeListener(this));
                    colorPickerPreference.showPickerDialog();
                    return;
                }
                case 6: {
                    adapter.model.strokeOption.strokeColor = -1027922;
                    break;
                }
                case 5: {
                    adapter.model.strokeOption.strokeColor = -6233050;
                    break;
                }
                case 4: {
                    adapter.model.strokeOption.strokeColor = -15494146;
                    break;
                }
                case 3: {
                    adapter.model.strokeOption.strokeColor = -1;
                    break;
                }
                case 2: {
                    adapter.model.strokeOption.strokeColor = -1996488705;
                    break;
                }
                case 1: {
                    // Auto fit only sets autoFitColor and leaves strokeColor as it was.
                    adapter.model.strokeOption.autoFitColor = true;
                    break;
                }
                case 0: {
                    // None clears the colour and strokeShape, undoing the stroke enabled above.
                    adapter.model.strokeOption.strokeColor = 0;
                    adapter.model.strokeOption.strokeShape = false;
                    break;
                }
            }
        }
        else {
            switch (this.position) {
                case 7: {
                    adapter.model.strokeOption.strokeColor = -1;
                    final ColorPickerPreference colorPickerPreference2 = new ColorPickerPreference(adapter.context);
                    colorPickerPreference2.setOnPreferenceChangeListener(new ColorPreferenceListener(0, this));
                    colorPickerPreference2.showPickerDialog();
                    return;
                }
                case 6: {
                    // Auto fit sits at position 6 in the default order and leaves strokeColor
                    // unchanged.
                    adapter.model.strokeOption.autoFitColor = true;
                    break;
                }
                case 5: {
                    adapter.model.strokeOption.strokeColor = -1027922;
                    break;
                }
                case 4: {
                    adapter.model.strokeOption.strokeColor = -6233050;
                    break;
                }
                case 3: {
                    adapter.model.strokeOption.strokeColor = -15494146;
                    break;
                }
                case 2: {
                    adapter.model.strokeOption.strokeColor = -1;
                    break;
                }
                case 1: {
                    adapter.model.strokeOption.strokeColor = -1996488705;
                    break;
                }
                case 0: {
                    // In both orders, position 0 is None, and it turns the stroke off.
                    adapter.model.strokeOption.strokeColor = 0;
                    adapter.model.strokeOption.strokeShape = false;
                    break;
                }
            }
        }
        // Runs once after either switch; a position outside 0 to 7 matches no case and saves with
        // the stroke on and the previous colour.
        IconShapeSection.saveStrokeOption(adapter.model);
    }
}
