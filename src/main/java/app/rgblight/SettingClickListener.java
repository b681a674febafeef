/*
 * Serves two click handlers, chosen by the constructor used. Mode 0 opens a color picker for one
 * color slot of the breath light settings. Mode 1 toggles an icon back option in or out of the
 * presenter's selection. The generic fields hold different types in each mode, so the casts in
 * onClick rely on the constructor that set the mode.
 */
package app.rgblight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.s_2;
import com.android.customization.model.iconback.IconBackOption;
import com.tortadex.colorpicker.ColorPickerDialog;
import com.tortadex.rgbLight.BreathLightSettingActivity;

import app.settings.icon.HostFragment;
import app.iconback.IconBackPresenter;
import app.iconback.OptionAdapter;
import device.DeviceSettingsUtil;
import toast.ToastHelper;

public final class SettingClickListener implements View.OnClickListener {
    public final int index;
    public final int mode;
    /**
     * In mode 0, owner is the breath light activity, target is the color array and extra is the
     * image view. In mode 1, they are the option adapter, the clicked view and the option.
     */
    public final Object owner;
    public final Object target;
    public final Object extra;

    public SettingClickListener(BreathLightSettingActivity breathLightSettingActivity, int[] colors, int index, ImageView imageView) {
        this.mode = 0;
        this.owner = breathLightSettingActivity;
        this.target = colors;
        this.index = index;
        this.extra = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int color = ((int[]) this.target)[this.index];
                // The picker opens on the color currently stored at index, with alpha and hex
                // input hidden.
                ColorPickerDialog dialog = new ColorPickerDialog((BreathLightSettingActivity) this.owner, color);
                dialog.colorListener = new s_2(this, 7);
                dialog.setAlphaVisible(false);
                dialog.setHexVisible(false);
                dialog.show();
                break;
            default:
                // The view's selected state decides whether this click removes or adds the option.
                boolean selected = ((View) this.target).isSelected();
                IconBackOption iconBackOption = new IconBackOption((IconBackOption) this.extra);
                iconBackOption.index = this.index;
                OptionAdapter optionAdapter = (OptionAdapter) this.owner;
                IconBackPresenter iconBackPresenter = optionAdapter.presenter;
                if (selected) {
                    iconBackPresenter.selectedOptions.remove(iconBackOption);
                } else {
                    int maxCount = DeviceSettingsUtil.getMaxSelectCount(iconBackPresenter.context);
                    IconBackPresenter iconBackPresenter2 = optionAdapter.presenter;
                    // Example: with a limit of 3 and three options already chosen, a toast naming
                    // 3 is shown, and the break skips saving and leaves the view unselected.
                    if (maxCount != 1 && iconBackPresenter2.selectedOptions.size() >= DeviceSettingsUtil.getMaxSelectCount(iconBackPresenter2.context)) {
                        Context context = iconBackPresenter2.context;
                        ToastHelper.makeText(context, 0, context.getResources().getString(2131952386, Integer.valueOf(DeviceSettingsUtil.getMaxSelectCount(iconBackPresenter2.context)))).show();
                        break;
                    }
                    iconBackPresenter2.selectedOption = iconBackOption;
                    // With a limit of 1, the earlier choice is dropped, so the new option replaces
                    // it instead of being refused.
                    if (DeviceSettingsUtil.getMaxSelectCount(iconBackPresenter2.context) == 1) {
                        iconBackPresenter2.selectedOptions.clear();
                    }
                    iconBackPresenter2.selectedOptions.add(iconBackPresenter2.selectedOption);
                    HostFragment.showIconEditSheet(((AppCompatActivity) iconBackPresenter2.activity).getSupportFragmentManager(), 3, iconBackPresenter2.callback);
                }
                // Runs for removals and for accepted additions, before the view's selected state
                // is flipped to match.
                IconBackPresenter.saveSelection(optionAdapter.presenter);
                ((View) this.target).setSelected(!selected);
                break;
        }
    }

    public SettingClickListener(OptionAdapter optionAdapter, View view, IconBackOption iconBackOption, int index) {
        this.mode = 1;
        this.owner = optionAdapter;
        this.target = view;
        this.extra = iconBackOption;
        this.index = index;
    }
}
