package app.value;

import app.launcher.ValueSource;

/** Computes a number from a source value. */
public interface ValueListener {
    double computeValue(ValueSource valueSource);
}
