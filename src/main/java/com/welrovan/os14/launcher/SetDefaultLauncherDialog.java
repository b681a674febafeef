package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.widget.Button;

/** Asks to make this app the default home app; its button (Folder$2) opens the system's home-app choice. */
public class SetDefaultLauncherDialog extends Dialog {
    final WidgetPreviewLoader$PreviewLoadRequest mPendingRequest;

    public SetDefaultLauncherDialog(Launcher launcher) {
        super(launcher);
        mPendingRequest = new WidgetPreviewLoader$PreviewLoadRequest(this, launcher);
        setTitle(R.string.set_default_launcher_msg);
        Button set = new Button(launcher);
        set.setText(R.string.set_default_launcher);
        set.setOnClickListener(new Folder$2(this, 4));
        setContentView(set);
    }

    static WidgetPreviewLoader$PreviewLoadRequest getPendingRequest(SetDefaultLauncherDialog dialog) {
        return dialog.mPendingRequest;
    }
}
