package values;

import app.launcher.ValueSource;

/** Gives the default value of a setting read from a value source. */
public interface DefaultValueProvider {
    double getDefaultValue(ValueSource source);
}
