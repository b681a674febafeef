/*
 * Wraps a UserHandle so user profiles compare by value; equals, hashCode and toString all delegate
 * to the wrapped handle.
 */
package app.icon;

import android.os.UserHandle;

public final class UserHandleCompat2 {
    public final UserHandle handle;

    public UserHandleCompat2(UserHandle handle) {
        this.handle = handle;
    }

    public static UserHandleCompat2 of(UserHandle userHandle) {
        // A null handle falls back to the user this process runs as, so of itself never builds a
        // wrapper around null.
        if (userHandle == null) {
            return current();
        }
        return new UserHandleCompat2(userHandle);
    }

    public static UserHandleCompat2 current() {
        return new UserHandleCompat2(android.os.Process.myUserHandle());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UserHandleCompat2)) {
            return false;
        }
        return handle.equals(((UserHandleCompat2) obj).handle);
    }

    @Override
    public final int hashCode() {
        return handle.hashCode();
    }

    @Override
    public final String toString() {
        return handle.toString();
    }
}
