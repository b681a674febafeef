/*
 * Shows and toggles the Bluetooth adapter as a control-center tile. bindSwitch sets the icon from
 * the adapter's current state and registers a BluetoothStateReceiver for adapter state broadcasts,
 * which unregister removes. onToggle works out the opposite state, then either prompts about the
 * missing connect permission or hands the change to a BluetoothToggleTask on a background thread.
 * openSettings opens the system Bluetooth screen and closes the panel; onToggle closes it only on
 * some device brands.
 */
package app.controlcenter.panel;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.BluetoothStateReceiver;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.controlcenter.ControlCenterPanel;

import switchbutton.SwitchViewImageView;

import tiles.BluetoothToggleTask;
import tiles.TileBase;

public final class BluetoothTile extends TileBase {
    public final Context context;
    public ImageView icon;
    public BluetoothStateReceiver receiver;
    /**
     * Index 0 is the off icon and index 1 the on icon.
     */
    public final int[] iconResIds;
    public final ControlCenterPanel panel;

    public BluetoothTile(ControlCenterPanel controlCenterPanel, Context context) {
        super(context);
        this.iconResIds = new int[]{2131231768, 2131231770};
        this.panel = controlCenterPanel;
        this.context = context;
    }

    @Override // tiles.TileBase
    public final void unregister() {
        try {
            ((Context) this.host).unregisterReceiver(this.receiver);
        } catch (Exception ignored) {
        }
    }

    @Override // tiles.TileBase
    public final void openSettings() {
        Context context = (Context) this.host;
        Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        intent.addFlags(268435456);
        util.FeatureFlags.startActivity(context, intent);
        ControlCenterPanel controlCenterPanel = this.panel;
        controlCenterPanel.closePanel();
    }

    @Override // tiles.TileBase
    public final void onToggle() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // Target state: 1 asks to turn the adapter on, and it becomes 0 only when an adapter
        // exists and is already enabled.
        int i5 = 1;
        if (defaultAdapter != null && defaultAdapter.isEnabled()) {
            i5 = 0;
        }
        BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter nothing is toggled, but the brand check below still runs.
        if (defaultAdapter2 != null) {
            // The permission path is taken only when the feature flag requires the permission and
            // the check does not return 0 (granted).
            if (util.FeatureFlags.bluetoothPermissionRequired && AndroidHelpers.checkBluetoothConnectPermission((Context) this.host) != 0) {
                if (util.FeatureFlags.permissionDialogEnabled) {
                    Context context = (Context) this.host;
                    // A dialog needs a live Activity; with any other context, or a destroyed one,
                    // the tap does nothing visible.
                    if ((context instanceof Activity) && !((Activity) context).isDestroyed()) {
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, 2132018048);
                        // The positive button goes through DialogClickListener with mode 1; the
                        // negative button only dismisses the dialog.
                        materialAlertDialogBuilder.setTitle(com.welrovan.os14.launcher.R.string.permission_denied_notice).setPositiveButton(com.welrovan.os14.launcher.R.string.settings, new dialogs.DialogClickListener(this, 1)).setNegativeButton(com.welrovan.os14.launcher.R.string.cancel, null);
                        Drawable background = materialAlertDialogBuilder.getBackground();
                        // Corner rounding is applied only when the builder's background is a
                        // MaterialShapeDrawable.
                        if (background instanceof MaterialShapeDrawable) {
                            ((MaterialShapeDrawable) background).setCornerSize(context.getResources().getDimension(com.welrovan.os14.launcher.R.dimen.permission_dialog_radius));
                        }
                        materialAlertDialogBuilder.show();
                    }
                }
            } else {
                // The adapter change runs off the UI thread; the task gets the target state and
                // the adapter it applies to.
                Thread thread = new Thread(new BluetoothToggleTask(i5, defaultAdapter2));
                thread.start();
            }
        }
        String str = Build.BRAND;
        // contains is case-sensitive, so each spelling of a brand is listed separately; on those
        // brands the panel stays open after a toggle.
        if (!str.contains("oneplus") && !str.contains("OnePlus") && !str.contains("Oneplus") && !str.contains("motorola") && !str.contains("samsung")) {
            ControlCenterPanel controlCenterPanel = this.panel;
            controlCenterPanel.closePanel();
        }
    }

    public final void bindSwitch(SwitchViewImageView imageView) {
        int i5;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no adapter shows the off icon.
        if (defaultAdapter == null) {
            i5 = 0;
        } else {
            i5 = defaultAdapter.isEnabled() ? 1 : 0;
        }
        this.icon = imageView;
        imageView.setImageResource(this.iconResIds[i5]);
        this.receiver = new BluetoothStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        // Registration failures are ignored, leaving the icon static; unregister already tolerates
        // a receiver that was never registered.
        try {
            ContextCompat.registerReceiver((Context) this.host, this.receiver, intentFilter, 2);
        } catch (Exception ignored) {
        }
    }
}
