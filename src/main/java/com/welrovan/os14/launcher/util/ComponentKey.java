package com.welrovan.os14.launcher.util;

import android.content.ComponentName;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.util.Objects;

/**
 * An app's component together with the user profile it belongs to.
 */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandleCompat user;

    public ComponentKey(ComponentName componentName, UserHandleCompat user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return Objects.equals(componentName, other.componentName) && Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }
}
