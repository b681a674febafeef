/*
 * Keeps grid options whose b field is true; the owner's getClass call only makes a null owner
 * throw NullPointerException.
 */
package app.clicks;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

public final class VisibleGridOptionPredicate implements Predicate {
  public final GridPickerHolder owner;
  
  public VisibleGridOptionPredicate(GridPickerHolder owner) {
    this.owner = owner;
  }
  
  @Override
  public final boolean test(Object object) {
    GridOption option = (GridOption)object;
    this.owner.getClass();
    return option.b;
  }
}
