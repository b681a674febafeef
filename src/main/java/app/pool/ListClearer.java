package app.pool;

import java.util.List;

// A very simple list clearer implementation that uses plain {@link List#clear()}.
public final class ListClearer implements Resetter {

    /**
     * The cast is unchecked, so a non-List argument fails here with ClassCastException and a null
     * one with NullPointerException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void reset(Object object) {
        ((List<?>) object).clear();
    }

}
