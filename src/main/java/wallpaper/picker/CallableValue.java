package wallpaper.picker;

import java.util.concurrent.Callable;

/**
 * Returns the value given at construction. call never computes anything or fails.
 */
public final class CallableValue implements Callable {
    public final CategoryData value;

    public CallableValue(CategoryData value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return value;
    }
}
