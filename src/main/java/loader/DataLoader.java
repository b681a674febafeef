package loader;

/** Loader of the picker's data that the module keeps; none is made yet. */
public class DataLoader {
}
