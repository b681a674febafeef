package com.welrovan.os14.launcher.otherappscreateshortcut;

import android.os.UserHandle;

import java.util.Objects;

/** One pinned shortcut of another app: its package, the user it belongs to and its id. */
public class ShortcutKey {
    public final String packageName;
    public final UserHandle user;
    public final String id;

    public ShortcutKey(String packageName, UserHandle user, String id) {
        this.packageName = packageName;
        this.user = user;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShortcutKey)) {
            return false;
        }
        ShortcutKey k = (ShortcutKey) o;
        return Objects.equals(packageName, k.packageName) && Objects.equals(user, k.user) && Objects.equals(id, k.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user, id);
    }
}
