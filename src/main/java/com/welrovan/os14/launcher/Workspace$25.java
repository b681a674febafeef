package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

/** Removing one item from the home screen: asks first; the confirm marks it and the dismiss (Workspace$25$4) takes its view off,
 * deletes it and adds an app to the removed-apps list.
 * An app's icon can have its picture changed from there (EditItemInfo). */
final class Workspace$25 {
    final Workspace workspace;
    final ItemInfo info;
    /** The long-pressed view. */
    View val$view;

    Workspace$25(Workspace workspace, ItemInfo info) {
        this.workspace = workspace;
        this.info = info;
    }

    MaterialDialog showRemoveDialog(View anchor) {
        val$view = anchor;
        DropTarget$DragObject dragObject = new DropTarget$DragObject();
        dragObject.dragInfo = info;
        MaterialDialog dialog = new MaterialDialog(workspace.mLauncher);
        dialog.setTitle(R.string.home_remove_title);
        dialog.setMessage(R.string.home_remove_message);
        boolean[] ensureRemove = {false};
        Workspace$25$4 onDismiss = new Workspace$25$4(this, ensureRemove, anchor, anchor, dragObject);
        dialog.setOnDismissListener(d -> onDismiss.onDismiss());
        dialog.setPositiveButton(R.string.home_remove, v -> {
            ensureRemove[0] = true;
            dialog.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel, v -> dialog.dismiss());
        if (info instanceof ShortcutInfo && info.itemType == 0) {
            android.widget.Button changeIcon = new android.widget.Button(workspace.mLauncher);
            changeIcon.setText(R.string.change_icon);
            changeIcon.setOnClickListener(v -> {
                dialog.dismiss();
                new EditItemInfo(workspace.mLauncher).show(anchor);
            });
            dialog.setView(changeIcon);
        }
        dialog.show();
        return dialog;
    }

    /** A folder's long-press menu: show it as 4x1 or 4x2, its expanded-folder settings, and for an expanded folder its background or colour. */
    void showFolderActions(FolderIcon icon) {
        val$view = icon;
        Launcher launcher = workspace.mLauncher;
        java.util.ArrayList<String> actions = new java.util.ArrayList<>();
        actions.add(launcher.getString(R.string.folder_action_4x1));
        actions.add(launcher.getString(R.string.folder_action_4x2));
        actions.add(launcher.getString(R.string.folder_action_settings));
        if (icon.getExpandLayout() != null) {
            actions.add(launcher.getString(R.string.folder_action_background));
            actions.add(launcher.getString(R.string.folder_menu_color));
        }
        new android.app.AlertDialog.Builder(launcher).setItems(actions.toArray(new String[0]), (dialog, which) -> {
            if (which < 2) {
                new Folder$1(this).onActionClick(icon, 121 + which, null);
            } else if (which == 2) {
                com.welrovan.os14.launcher.folder.FolderSuperConfigActivity.sFolderInfo = icon.mInfo;
                launcher.startActivityForResult(new android.content.Intent(launcher,
                        com.welrovan.os14.launcher.folder.FolderSuperConfigActivity.class), Launcher.REQUEST_SUPER_FOLDER);
            } else if (which == 3) {
                app.folder.background.FolderBgDialogs.show2(icon, launcher, workspace);
            } else {
                com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference picker =
                        new com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference(launcher);
                picker.setKey("pref_folder_expand_bg_color_" + icon.mInfo.id);
                picker.alphaSliderEnabled = true;
                picker.setColorValue(com.welrovan.os14.launcher.setting.data.SettingData.getFolderExpandBgColor(launcher, (int) icon.mInfo.id, 0x66ffffff));
                picker.showPickerDialog();
                picker.setOnPreferenceChangeListener(new Workspace$25$8(0, this, icon));
            }
        }).show();
    }
}
