package com.welrovan.os14.launcher.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/** Context of one home-screen preview; the receivers registered through it end with onDestroy. */
public class LauncherPreviewRenderer$PreviewContext extends ContextWrapper {
    private final ArrayList<BroadcastReceiver> mReceivers = new ArrayList<>();

    public LauncherPreviewRenderer$PreviewContext(Context base) {
        super(base);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        mReceivers.add(receiver);
        return super.registerReceiver(receiver, filter, flags);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mReceivers.add(receiver);
        return super.registerReceiver(receiver, filter);
    }

    public void onDestroy() {
        for (BroadcastReceiver receiver : mReceivers) {
            unregisterReceiver(receiver);
        }
        mReceivers.clear();
    }
}
