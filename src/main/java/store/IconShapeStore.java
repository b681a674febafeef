package store;

/** Store of the icon shape the module keeps; none is made yet. */
public class IconShapeStore {
}
