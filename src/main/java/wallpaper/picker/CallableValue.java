/*
 * Callable that returns the binding given at construction, so an existing value can be passed
 * where a Callable is expected.
 */
package wallpaper.picker;

import java.util.concurrent.Callable;

import section.BaseThemeBinding;

public final class CallableValue implements Callable {
    public final BaseThemeBinding value;

    public CallableValue(BaseThemeBinding value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return value;
    }
}
