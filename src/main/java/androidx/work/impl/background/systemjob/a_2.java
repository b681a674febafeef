package androidx.work.impl.background.systemjob;

import android.os.LocaleList;

import java.util.Locale;

/** API 24 calls kept apart from their callers. */
public final class a_2 {
    private a_2() {
    }

    /** The first, preferred locale of the list. */
    public static Locale n(LocaleList locales) {
        return locales.get(0);
    }
}
