/*
 * Handles the positive click of two dialogs, chosen by type. Type 0 reads a backup name from the
 * dialog's text field and backs up launcher data under that name. Any other type sends the user to
 * the system screen that grants this app overlay permission.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.os14.launcher.util.UIUtil;

public final class SaveNameListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public SaveNameListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final int type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        switch (type) {
            case 0:
                String mBackupName;
                // The field is looked up in the dialog window's decor view, so dialog must be a
                // Dialog whose layout contains save_name_et. Without a decor view, the click only
                // dismisses.
                View saveDialogView = ((Dialog) dialog).getWindow().getDecorView();
                if (saveDialogView != null) {
                    EditText saveNameEt = saveDialogView.findViewById(R.id.save_name_et);
                    mBackupName = saveNameEt.getText() + "";
                    // An empty name shows a toast and returns before dismiss() is reached.
                    if (TextUtils.isEmpty(mBackupName)) {
                        Toast.makeText(activity, activity.getString(R.string.backup_name_empty), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try {
                            UIUtil.backupData(activity, saveNameEt.getText() + "");
                        } catch (Exception ex) {
                            // On a failed backup, the folder for that name is removed. For a name
                            // like Home, the path is the base backup path followed by /Home.
                            Toast.makeText(activity, activity.getString(R.string.backup_fail), Toast.LENGTH_SHORT).show();
                            UIUtil.deleteDirectory(FileUtil.getBaseBackupPath() + "/" + saveNameEt.getText());
                        }
                    }
                }
                dialog.dismiss();
                break;
            default:
                try {
                    // 2112 is the request code the activity receives back in onActivityResult. If
                    // the settings screen cannot be started, a long toast is shown instead, and
                    // the dialog closes either way.
                    activity.startActivityForResult(
                            new Intent(
                                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                    Uri.parse("package:" + activity.getPackageName())
                            ),
                            2112
                    );
                } catch (Exception e2) {
                    Toast.makeText(activity, R.string.set_changed_permision, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                break;
        }
    }
}
