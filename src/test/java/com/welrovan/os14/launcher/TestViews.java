package com.welrovan.os14.launcher;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Predicate;

/** View lookups the screen tests share. */
public final class TestViews {
    private TestViews() {
    }

    /** The first view of the type in the tree under view, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, candidate -> true);
    }

    /** The first view of the type that matches, in the tree under view, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type, Predicate<T> matches) {
        if (type.isInstance(view) && matches.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
