/*
 * Toggles one decoration option in the section's selection list when its view is clicked.
 * Selecting adds a copy of the option tagged with its position and opens the icon edit sheet,
 * unless the count has already reached the device limit. Deselecting removes a matching copy. Both
 * paths then schedule a refresh, flip the view's selected state and update the title's count text.
 */
package app.decorator;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.customization.model.decorator.IconDecOption;

import app.settings.icon.HostFragment;

import device.DeviceSettingsUtil;

import toast.ToastHelper;

import java.util.ArrayList;

public final class DecorOptionClickListener implements View.OnClickListener {
    public final IconDecAdapter owner;
    public final View view;
    public final IconDecOption option;
    public final int index;

    public DecorOptionClickListener(IconDecAdapter adapter, View view, IconDecOption iconDecOption, int i) {
        this.owner = adapter;
        this.view = view;
        this.option = iconDecOption;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        View selectedView = this.view;
        boolean selected = selectedView.isSelected();
        IconDecAdapter adapter = this.owner;
        // A new copy is built on each click, so deselecting only works if IconDecOption's equals
        // matches this copy against the one added earlier.
        IconDecOption iconDecOptionSelected = new IconDecOption(this.option);
        iconDecOptionSelected.index = index;

        ArrayList options = adapter.section.decOptions;
        if (!selected) {
            // With a limit of 3 and 3 options already chosen, the click shows a toast and returns
            // before the selected state or the title changes.
            if (options.size() >= DeviceSettingsUtil.getDecorLimit(adapter.section.appContext)) {
                // 选中数量已达上限时提示并返回
                ToastHelper.makeText(
                        adapter.section.appContext,
                        0,
                        adapter.section.appContext.getResources().getString(2131952395, DeviceSettingsUtil.getDecorLimit(adapter.section.appContext))
                ).show();
                return;
            } else {
                adapter.section.selectedOption = iconDecOptionSelected;
                adapter.section.decOptions.add(iconDecOptionSelected);
                FragmentManager childFragmentManager = ((AppCompatActivity) adapter.section.activity).getSupportFragmentManager();
                HostFragment.showIconEditSheet(childFragmentManager, 0, adapter.section.bitmapCallback);
            }
        } else {
            options.remove(iconDecOptionSelected);
        }

        ViewState.refreshDelayed(adapter.section);

        selectedView.setSelected(!selected);
        if (adapter.section.title != null) {
            // The count text is updated only when more than one decoration may be chosen.
            if (DeviceSettingsUtil.getDecorLimit(adapter.section.appContext) > 1) {
                adapter.section.title.setText(adapter.section.appContext.getResources().getString(2131952397, adapter.section.decOptions.size(), DeviceSettingsUtil.getDecorLimit(adapter.section.appContext)));
            }
        }
    }
}
