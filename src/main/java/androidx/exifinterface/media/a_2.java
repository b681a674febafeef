package androidx.exifinterface.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/** Small shared helpers: string joining, view inflation, checks and grid arithmetic. */
public final class a_2 {
    private a_2() {
    }

    /** Joins the three parts after what the builder holds. */
    public static String s(StringBuilder builder, Object first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Inflates the layout with the context of the given view. */
    public static View j(ViewGroup contextView, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attach);
    }

    /** Fails on a missing element. */
    public static void z(Object item) {
        Objects.requireNonNull(item);
    }

    /** (a + b) * c + d, e.g. the cells of whole weeks plus a header row. */
    public static int C(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}
