package app.registry;

import java.util.ArrayList;
import java.util.List;

/** Entries registered in order. */
public class EntryRegistry {
    public final List<Object> entries = new ArrayList<>();
}
