package app.util;

/** Gives an object when asked. */
public interface ObjectSupplier {
    Object get();
}
