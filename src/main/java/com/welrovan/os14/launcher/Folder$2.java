/*
 * Routes clicks from several screens through one listener, picked by the mode given at
 * construction. Mode 0 is a Folder's add-apps click, which can stop at a rate prompt or a desktop
 * lock dialog. Mode 1 starts voice input from the Hotseat. Mode 2 confirms the used-apps
 * selection, returns it as the activity result and saves the unselected components. Mode 3 closes
 * the settings screen, and any other mode dismisses a pending default-launcher dialog and calls
 * LauncherSetting.makeDefaultLauncherPre.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.wallpaper.module.LauncherPrimeUtil;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

import java.util.Iterator;

final class Folder$2 implements View.OnClickListener {
    /**
     * Click owner, typed only as KeyEvent.Callback; each mode casts it to the concrete view,
     * activity or dialog it expects.
     */
    final KeyEvent.Callback target;
    final public int mode;
    public Folder$2(final KeyEvent.Callback target, final int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                final Folder folder = (Folder) target;
                // A true result means the prompt took over this click, so nothing else is done.
                if (LauncherPrimeUtil.maybeShowRatePrompt((Activity) folder.mLauncher)) {
                    break;
                }
                // A locked desktop asks for unlocking before apps can be added to the folder.
                if (SettingData.getDesktopLockDesktop(folder.getContext())
                        && UIUtil.isUnlockOver5Minute()) {
                    UIUtil.showDesktopLockDialog(folder.getContext(), ((Launcher)folder.mLauncher).isAlreadyOpenLockDialog);
                    folder.getContext();
                    CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                } else {
                    folder.getContext();
                    CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;

                    // mLauncher is typed as ActivityContext; the request is sent only when it is
                    // actually a Launcher, and any other context does nothing.
                    ActivityContext activityContext = folder.mLauncher;
                    if(activityContext instanceof Launcher){
                        ((Launcher)activityContext).requestAddAppsToFolder(folder.mInfo);
                    }
                }
                break;
            case 1:
                final Hotseat hotseat = (Hotseat)target;
                // Voice input starts only when the hotseat's context is a Launcher.
                ActivityContext activityContext = hotseat.mLauncher;
                if(activityContext instanceof Launcher){
                    ((Launcher)activityContext).startVoice();
                }
                break;
            case 2:
                final IOSSelectUsedAppsActivity activity = (IOSSelectUsedAppsActivity) target;
                // Refuses to finish when there are no apps at all, or when at least mMinSelected
                // apps exist but fewer are selected; with fewer apps than mMinSelected any
                // selection passes. E.g. a minimum of 4, 10 apps and 3 selected shows the toast
                // and returns.
                if (IOSSelectUsedAppsActivity.getAllApps(activity).size() == 0 || (IOSSelectUsedAppsActivity.getAllApps(activity).size() >= IOSSelectUsedAppsActivity.mMinSelected && activity.selectedInfos.size() < IOSSelectUsedAppsActivity.mMinSelected)) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.ios_method_show_used_apps_toast, IOSSelectUsedAppsActivity.mMinSelected), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent data = new Intent();
                // The caller receives activity.select under the key selected_apps.
                data.putParcelableArrayListExtra("selected_apps", activity.select);
                activity.setResult(Activity.RESULT_OK, data);
                // Unselected apps are stored only when saving is not skipped and the OS14 flag is
                // set.
                if (!IOSSelectUsedAppsActivity.isSkipSaveRemovedApps(activity) && Utilities.IS_OS14_LAUNCHER) {
                    // Builds one string in which each short component name is followed by a
                    // semicolon, in the unselected set's iteration order.
                    StringBuffer storeValue = new StringBuffer();
                    Iterator<AppInfo> it = activity.unselectedInfos.iterator();
                    while (it.hasNext()) {
                        storeValue.append(it.next().componentName.toShortString());
                        storeValue.append(";");
                    }
                    SettingData.setOS14RemoveAppsComponentName(activity.getApplicationContext(), storeValue.toString());
                }
                // setResult has to come before finish, or the caller would not receive the
                // selection.
                activity.finish();
                break;
            case 3:
                LauncherSetting activity2 = (LauncherSetting) target;
                activity2.finish();
                break;
            default:
                SetDefaultLauncherDialog defaultLauncherDialog = (SetDefaultLauncherDialog) target;
                // Acts only when a pending request exists; its task is dismissed as the dialog,
                // and its outer instance is passed on as the Launcher.
                if (SetDefaultLauncherDialog.getPendingRequest(defaultLauncherDialog) != null) {
                    WidgetPreviewLoader$PreviewLoadRequest previewLoadRequest = SetDefaultLauncherDialog.getPendingRequest(defaultLauncherDialog);
                    ((SetDefaultLauncherDialog) previewLoadRequest.mTask).dismiss();
                    LauncherSetting.makeDefaultLauncherPre((Launcher) previewLoadRequest.this$0);
                }
                break;
        }
    }
}
