package di;

/**
 * Hands out one dependency of a wallpaper module when it is built.
 */
public interface ModuleProvider<T> {
    T get();
}
