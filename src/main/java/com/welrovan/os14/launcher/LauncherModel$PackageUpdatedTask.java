package com.welrovan.os14.launcher;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

/**
 * A package installed, updated or removed, applied by the model on its worker thread.
 */
public class LauncherModel$PackageUpdatedTask implements Runnable {
    public static final int OP_ADD = 1;
    public static final int OP_UPDATE = 2;
    public static final int OP_REMOVE = 3;

    public final LauncherModel this$0;
    final int mOp;
    final String[] mPackages;
    final UserHandleCompat mUser;

    public LauncherModel$PackageUpdatedTask(LauncherModel model, int op, String[] packages, UserHandleCompat user) {
        this$0 = model;
        mOp = op;
        mPackages = packages;
        mUser = user;
    }

    @Override
    public void run() {
        this$0.applyPackageUpdate(mOp, mPackages, mUser);
    }
}
