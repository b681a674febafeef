package com.welrovan.os14.launcher.util;

import java.text.Normalizer;

/**
 * Gives a sort key for titles that do not start with a Latin letter: accents are dropped, so
 * "Édition" sorts under E.
 */
public class WordLocaleUtils {
    private static final WordLocaleUtils INSTANCE = new WordLocaleUtils();

    public static WordLocaleUtils getIntance() {
        return INSTANCE;
    }

    public String getFirstLetter(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
