package com.welrovan.os14.launcher;

/**
 * Follow-ups posted after a setting changed; kind picks the owner's type. Kind 8 (owner: the
 * settings' Folder$9 that reset the folder preview background) restarts the home screen so the
 * new background is drawn. Kind 2 (owner: Folder$5$1 on the drawer colour) redraws the drawer's
 * pages in the new colour. Kind 6 (owner: Launcher$69 kind 3, whose target is the launcher) redraws its
 * system folder after items were taken out of it.
 */
final class Hotseat$1 implements Runnable {
    final Object owner;
    final int kind;

    public Hotseat$1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                new LauncherSetting$1((LauncherSetting) ((Folder$9) owner).owner, 1).run();
                return;
            case 2: {
                AppsCustomizeTabHost host = ((AppsCustomizeTabHost$10) ((Folder$5$1) owner).owner).this$0;
                host.setBackgroundColor(com.welrovan.os14.launcher.setting.data.SettingData.getDrawerBgColor(host.getContext()));
                if (host.mAppsCustomizePane != null) {
                    host.mAppsCustomizePane.invalidate();
                }
                return;
            }
            case 6: {
                Launcher launcher = (Launcher) ((Launcher$69) owner).target;
                android.view.View icon = launcher.mWorkspace.getFolderIconForId((int) LauncherProvider.S_SYSTEM_FOLDER_ID);
                if (icon instanceof FolderIcon) {
                    FolderIcon folderIcon = (FolderIcon) icon;
                    if (folderIcon.mFolder != null) {
                        Folder.rearrangeItems(folderIcon.mFolder);
                    }
                    folderIcon.invalidate();
                }
                return;
            }
            default:
                return;
        }
    }
}
