/*
 * Holds one shared default GridSettingsStore, built with false and nulls, plus a replaceable
 * helper slot.
 */
package coroutine;

import com.android.customization.model.color.GridSettingsStore;

public abstract class DefaultHolder {
  public static final GridSettingsStore defaultHelper = new GridSettingsStore(false, null, null, null);
  public static GridSettingsStore helper;
}
