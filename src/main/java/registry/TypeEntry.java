package registry;

/** One registered pair: values of valueType are made from keys of keyType. */
public final class TypeEntry {
    public final Class keyType;
    public final Class valueType;

    public TypeEntry(Class keyType, Class valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
