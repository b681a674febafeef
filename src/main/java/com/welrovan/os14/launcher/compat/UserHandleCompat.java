package com.welrovan.os14.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/**
 * The user profile an app or item belongs to.
 */
public class UserHandleCompat {
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    public static UserHandleCompat fromUser(UserHandle user) {
        return user == null ? null : new UserHandleCompat(user);
    }

    public UserHandle getUser() {
        return mUser;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserHandleCompat && mUser.equals(((UserHandleCompat) other).mUser);
    }

    @Override
    public int hashCode() {
        return mUser.hashCode();
    }

    @Override
    public String toString() {
        return mUser.toString();
    }
}
