/*
 * Handles broadcasts that finish deferred widget additions or billing checks, choosing its
 * behaviour from the kind fixed at construction. For kind 0, the workspace's pending widget info,
 * parked by the drop handling in Workspace$19, is added once a matching result action arrives, and
 * is then cleared. Other kinds react to a purchase problem by offering either a restore dialog or
 * a device settings dialog.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;

import app.billing.BillingManager;
import constants.IntentExtraKeys;
import searchwidget.DelayedUpdateRunner;
import device.DeviceSettingsUtil;

/**
 * Receiver shared by Workspace (kind 0) and the purchase-failure broadcasts of PrimeSubsectionActivity
 * and ABCPrimeFeaturesPrefActivity (any other kind). The target is cast according to the kind.
 */
final class Workspace$20 extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and so decides how target is cast. A target that is not of
     * the matching class makes onReceive throw ClassCastException.
     */
    public final int receiverKind;
    final KeyEvent.Callback target;

    public Workspace$20(KeyEvent.Callback callback, int kind) {
        receiverKind = kind;
        target = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        KeyEvent.Callback callback = target;
        switch (receiverKind) {
            case 0:
                if (intent != null) {
                    String action = intent.getAction();
                    int keyValue = IntentExtraKeys.rahmenStyle;
                    boolean isSelectRahmen = TextUtils.equals(action, "com.welrovan.os14..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO");
                    Workspace workspace = (Workspace) callback;
                    if (isSelectRahmen) {
                        // The returned id must equal the provider's next item id, the same value
                        // Workspace$19 passed to the picker. Otherwise the broadcast is ignored
                        // and the pending info is kept.
                        int widgetId = intent.getIntExtra("widget_id", -1);
                        boolean isDropWidget = intent.getBooleanExtra("is_drop_widget", false);
                        int base1 = (int) LauncherAppState.getLauncherProvider().getNextNewItemId();
                        if (widgetId != base1) {
                            return;
                        }
                        PendingAddKKWidgetInfo pendingAddKKWidgetInfo = workspace.mPendingAddKKWidgetInfo;
                        if (pendingAddKKWidgetInfo == null) {
                            return;
                        }
                        // A null target cell is passed when the widget was not dropped, so the
                        // drop cell is used only for dropped widgets.
                        int[] targetCell = isDropWidget ? workspace.mLauncher.mWorkspace.mTargetCell : null;
                        boolean ok = Workspace.addKKWidget(workspace, pendingAddKKWidgetInfo.info, pendingAddKKWidgetInfo, targetCell);
                        // The photo picker opens only if the widget was actually added, and it is
                        // given the same widget id.
                        if (ok) {
                            Launcher launcher = workspace.mLauncher;
                            Intent intentSelectPhoto = new Intent();
                            intentSelectPhoto.setComponent(new ComponentName(launcher, SelectPhotoHideActivity.class));
                            intentSelectPhoto.putExtra("widget_id", widgetId);
                            launcher.startActivity(intentSelectPhoto);
                        }
                    } else if (TextUtils.equals(action, "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                        // The free style result reads its id and drop flag under different extra
                        // keys than the rahmen result, but applies the same id check.
                        int widgetId = intent.getIntExtra("appWidgetId", -1);
                        boolean isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
                        int base2 = (int) LauncherAppState.getLauncherProvider().getNextNewItemId();
                        if (widgetId != base2) {
                            return;
                        }
                        PendingAddKKWidgetInfo pendingInfo2 = workspace.mPendingAddKKWidgetInfo;
                        if (pendingInfo2 == null) {
                            return;
                        }
                        int[] targetCell = isDropWidget ? workspace.mLauncher.mWorkspace.mTargetCell : null;
                        Workspace.addKKWidget(workspace, pendingInfo2.info, pendingInfo2, targetCell);
                    } else if (TextUtils.equals(action, "action_clock_view_update")) {
                        // The clock result carries no id, so only a pending info is required.
                        boolean isDropWidget3 = intent.getBooleanExtra("extra_is_drop_widget", false);
                        PendingAddKKWidgetInfo pendingInfo3 = workspace.mPendingAddKKWidgetInfo;
                        if (pendingInfo3 == null) {
                            return;
                        }
                        int[] targetCell = isDropWidget3 ? workspace.mLauncher.mWorkspace.mTargetCell : null;
                        Workspace.addKKWidget(workspace, pendingInfo3.info, pendingInfo3, targetCell);
                    } else {
                        // Any action not handled above returns here, leaving the pending info
                        // untouched.
                        if (!TextUtils.equals(action, "action_create_search_widget_view")) {
                            return;
                        }
                        int widgetId = intent.getIntExtra("appWidgetId", -1);
                        int w = DelayedUpdateRunner.widgetCount;
                        boolean isDropWidget = intent.getBooleanExtra("is_drop_widget", false);
                        int base3 = (int) LauncherAppState.getLauncherProvider()
                                .getNextNewItemId();
                        if (widgetId != base3) {
                            return;
                        }
                        int[] targetCell = isDropWidget ? workspace.mLauncher.mWorkspace.mTargetCell : null;
                        PendingAddKKWidgetInfo pendingInfo3 = workspace.mPendingAddKKWidgetInfo;
                        if (pendingInfo3 == null) {
                            return;
                        }
                        Workspace.addKKWidget(workspace, pendingInfo3.info, pendingInfo3, targetCell);
                    }
                    // Reached only after one of the four actions passed its checks. Every early
                    // return above keeps the pending info for a later broadcast.
                    workspace.mPendingAddKKWidgetInfo = null;
                }
                return;
            default:
                if (intent != null) {
                    android.app.Activity activity = (android.app.Activity) callback;
                    // The billing manager is taken from whichever of the two activity types the
                    // target is. A null manager means no dialog is shown at all.
                    BillingManager billingManager = callback instanceof ABCPrimeFeaturesPrefActivity
                            ? ((ABCPrimeFeaturesPrefActivity) callback).mBillingManager
                            : ((PrimeSubsectionActivity) callback).mBillingManager;
                    if (billingManager != null) {
                        String str = intent.getStringExtra("key");
                        // A non-empty key leads to a dialog whose restore button hands the manager
                        // and key to its listener. An empty or missing key shows the device
                        // settings dialog instead.
                        if (!TextUtils.isEmpty(str)) {
                            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.Theme_com_welrovan_os14_launcher_Helper_MaterialDialog);
                            materialAlertDialogBuilder.setTitle(R.string.charge_dialog_check_bill_title).setMessage(R.string.charge_dialog_check_bill_message).setNegativeButton(2131951841, new DismissOnlyListener(3)).setPositiveButton(R.string.charge_button_restore, new CloverParticle(2, billingManager, str));
                            Drawable background = materialAlertDialogBuilder.getBackground();
                            if (background instanceof MaterialShapeDrawable) {
                                ((MaterialShapeDrawable) background).setCornerSize(
                                        (int) (8 * Resources.getSystem().getDisplayMetrics().density));
                            }
                            materialAlertDialogBuilder.show();
                            PrimeSubsectionActivity.onCheckBillDialogShown(activity);
                        } else {
                            DeviceSettingsUtil.createDialog(activity).show();
                        }
                    }
                }
                return;
        }
    }
}
