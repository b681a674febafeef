package com.google.android.material.motion;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Routes system back to a handler ahead of the window's own (Material 1.10's class; the pinned Material 1.4 has none). */
public final class MaterialBackOrchestrator {
    private final View view;
    private final Runnable onBack;

    public MaterialBackOrchestrator(View view, Runnable onBack) {
        this.view = view;
        this.onBack = onBack;
    }

    public void startListeningForBackCallbacksWithPriorityOverlay() {
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                OnBackInvokedCallback callback = onBack::run;
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
            }
        }
    }
}
