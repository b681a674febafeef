/*
 * Maps one layout key string to its integer resource id in a shared static table.
 */
package app.layout;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/lib_applist_item_layout_0", 2131558840);
    }
}
