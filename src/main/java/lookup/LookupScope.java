package lookup;

/** Where an IdResolver looks an id up. */
public interface LookupScope {
}
