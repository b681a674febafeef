/*
 * Dialog button listener with two modes: 0 confirms a launcher action and closes the open folder,
 * while any other value discards the icon being edited in an EditItemInfo and shuts its editor;
 * both dismiss the dialog.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

final class Launcher$27 implements DialogInterface.OnClickListener {
    final Object this$0;
    public final int switching_field;

    public Launcher$27(Object obj, int i) {
        this.switching_field = i;
        this.this$0 = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                Launcher.handleConfirmClick((Launcher) this.this$0);
                ((Launcher) this.this$0).closeCurrentFolder();
                dialogInterface.dismiss();
                return;
            default:
                // The old icon is recycled before the reference is cleared, since after
                // setEditingIcon(null) it can no longer be reached here.
                if (EditItemInfo.getEditingIcon((EditItemInfo) this.this$0) != null) {
                    EditItemInfo.recycleEditingIcon((EditItemInfo) this.this$0);
                }
                EditItemInfo.setEditingIcon((EditItemInfo) this.this$0, null);
                EditItemInfo.setIconChanged((EditItemInfo) this.this$0, false);
                EditItemInfo.getIconEditor((EditItemInfo) this.this$0).destoryIconEditor();
                dialogInterface.dismiss();
                return;
        }
    }
}
