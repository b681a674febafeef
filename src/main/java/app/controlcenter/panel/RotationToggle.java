/*
 * Control-center tile that flips the system auto-rotate setting and keeps its icon matching it. On
 * M and later, a toggle without write-settings permission closes the control center, opens the
 * permission screen and dismisses the panel. With permission, it reads accelerometer_rotation,
 * writes the opposite value, swaps the icon and broadcasts a state_change intent. bindView draws
 * the current state and registers a SettingsObserver, and onDisable unregisters it.
 */
package app.controlcenter.panel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.customization.model.color.SettingsObserver;
import com.welrovan.controlcenter.ControlCenterPanel;

import tiles.TileBase;

import switchbutton.SwitchViewImageView;

public final class RotationToggle extends TileBase {
    public final Context context;
    /**
     * This field is static, so it is shared by every instance. Registering in bindView replaces
     * it, and onDisable clears it for all instances.
     */
    public static SettingsObserver contentObserver;
    public ImageView imageView;
    /**
     * The icons are indexed by the accelerometer_rotation value: index 0 is auto-rotate off and
     * index 1 is on.
     */
    public final int[] iconResIds = {2131232094, 2131232095};
	public final ControlCenterPanel panel;
    public RotationToggle(ControlCenterPanel panel, Context context) {
        super(context);
        this.panel = panel;
        this.context = context; // 初始化上下文
    }
    
    /* 屏幕旋转 */
    @Override
    public final void onToggle() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Context ctx = (Context) tileContext;
			if (ctx != null) {
				// The permission is read once here and checked again below. The first check starts
				// the request, and the second stops the toggle.
				boolean canWrite = Settings.System.canWrite(ctx);
				if (!canWrite) {
					Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
					intent.setData(Uri.parse("package:" + ctx.getPackageName()));
					intent.addFlags(268435456);
					Toast.makeText(ctx, 2131953942, 1).show();
					// A broadcast to this package's own service_close_control_center action goes
					// out before the settings screen is started.
					Intent broadcastIntent = new Intent(ctx.getPackageName() + ".service_close_control_center");
					broadcastIntent.setPackage(ctx.getPackageName());
					ctx.sendBroadcast(broadcastIntent);
					try {
						ctx.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// If no activity handles the write-settings action, one brand falls back
						// to the app details screen. For every other brand only the stack trace is
						// printed.
						if (TextUtils.equals("Meizu", Build.BRAND)) {
							Intent settingsIntent = new Intent();
							settingsIntent.addFlags(268435456);
							settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
							settingsIntent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
							ctx.startActivity(settingsIntent);
						}
						e.printStackTrace();
					}
				}
				// Without permission the setting is never written, and the panel is still
				// dismissed.
				if (!canWrite) {
					panel.dismiss();
					return;
				}
			}
		}
        
        // The value 0 becomes 1 and 1 becomes 0. Any other value leaves the setting as it is, but
        // the panel is dismissed anyway.
        int rotationMode = readRotationSetting();
        switch (rotationMode) {
            case 0:
                setAutoRotate(1);
                break;
            case 1:
                setAutoRotate(0);
                break;
        }
	panel.dismiss();
    }

    public final int readRotationSetting() {
        // If the setting does not exist, 1 is returned, so the tile shows auto-rotate as on and a
        // toggle turns it off.
        int rotationValue = 1;
        try {
            rotationValue = Settings.System.getInt(((Context) tileContext).getContentResolver(), "accelerometer_rotation");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return rotationValue;
    }

    public final void bindView(SwitchViewImageView view) {
		this.imageView = view;
		int rotationMode = readRotationSetting();
		int resIdPosition = rotationMode;
        // The raw setting value is used directly as the icon index, so it must be 0 or 1.
        view.setImageResource(iconResIds[resIdPosition]);
        // The observer is registered with the descendants flag set to true on the
        // accelerometer_rotation URI.
        contentObserver = new SettingsObserver(this);
       	context.getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, contentObserver);
    }

    @Override
    public final void onEnable() {
         
    }

    @Override
    public final void onDisable() {
        // Unregister errors are swallowed, and the static field is cleared either way, so a second
        // onDisable does nothing.
        if (contentObserver != null) {
            Context ctx = (Context) tileContext;
            try {
                ctx.getContentResolver().unregisterContentObserver(contentObserver);
            } catch (Exception e) {
                
            }
            contentObserver = null;
        }
    }

    /**
     * This shows the given state in the icon and broadcasts it without writing the system setting.
     * It needs bindView to have set imageView first.
     */
    public final void applyState(int state) {
        imageView.setImageResource(iconResIds[state]);
        Context ctx = (Context) tileContext;
        Intent intent = new Intent(ctx.getPackageName() + ".state_change");
        intent.putExtra("type", "lock");
        intent.putExtra("state", state);
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }
    
    public final void setAutoRotate(int state) {
		Context ctx = (Context) tileContext;
		// 保存当前屏幕方向
		if (state == 0) {
	        // When auto-rotate is turned off, the current display rotation is saved to
	        // user_rotation first, so the fixed orientation is the one currently shown.
	        WindowManager wm = (WindowManager) ctx
	                .getSystemService(Context.WINDOW_SERVICE);
	        int rotation = wm.getDefaultDisplay().getRotation();
	        Settings.System.putInt(ctx.getContentResolver(), "user_rotation",
	                rotation);
        }
        if (state == 1) {
			Settings.System.putInt(ctx.getContentResolver(), "accelerometer_rotation", 1);
		} else {
			Settings.System.putInt(ctx.getContentResolver(), "accelerometer_rotation", 0);
		}
        // The icon and the state_change broadcast, with type "lock", match applyState, so
        // listeners in the package see the same message from both paths.
        imageView.setImageResource(iconResIds[state]);
		Intent intent = new Intent(ctx.getPackageName() + ".state_change");
		intent.putExtra("type", "lock");
		intent.putExtra("state", state);
		intent.setPackage(ctx.getPackageName());
		ctx.sendBroadcast(intent);
    }
}
