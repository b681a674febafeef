/*
 * A Predicate whose test is chosen by kind. Kind 0 keeps GridOption objects equal to target. Any
 * other kind treats target as a HostFragment and keeps each SectionController that is available in
 * the fragment's context, storing it in the fragment field that matches its type. Unavailable
 * controllers are released and rejected.
 */
package app.clicks;

import com.android.customization.model.color.ThemeTabController;
import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.model.WallpaperSectionController;

import java.util.function.Predicate;

import wallpaper.picker.RecommendSectionController;
import wallpaper.picker.SectionController;

import app.iconshape.IconShapeSection;
import app.iconback.IconBackPresenter;
import app.decorator.ViewState;

import app.settings.icon.HostFragment;

public final class SwitchPredicate implements Predicate {
  /**
   * Zero selects grid option equality; every other value selects section controller filtering.
   */
  public final int kind;
  
  public final Object target;
  
  public SwitchPredicate(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  /**
   * Every kind falls through to the interface default here and in negate and or, so composition
   * behaves the same whatever kind is.
   */
  @Override
  public final Predicate and(Predicate predicate) {
    switch (this.kind) {
      default:
        return Predicate.super.and(predicate);
      case 1:
        return Predicate.super.and(predicate);
      case 0:
        break;
    } 
    return Predicate.super.and(predicate);
  }
  
  @Override
  public final Predicate negate() {
    switch (this.kind) {
      default:
        return Predicate.super.negate();
      case 1:
        return Predicate.super.negate();
      case 0:
        break;
    } 
    return Predicate.super.negate();
  }
  
  @Override
  public final Predicate or(Predicate predicate) {
    switch (this.kind) {
      default:
        return Predicate.super.or(predicate);
      case 1:
        return Predicate.super.or(predicate);
      case 0:
        break;
    } 
    return Predicate.super.or(predicate);
  }
  
  @Override
  public final boolean test(Object object) {
    switch (this.kind) {
      case 0:
        // A null element throws NullPointerException before equals runs.
        return ((GridOption)object).equals((GridOption)this.target);
      default:
        break;
    } 
    // Keeps available section controllers on the binding and releases the others.
    SectionController controller = (SectionController)object;
    HostFragment baseImageBinding = (HostFragment)this.target;
    if (controller.isAvailable(baseImageBinding.getContext())) {
      // The type checks run in order and the first match wins; an available controller of none of
      // these types still returns true without setting a field.
      if (controller instanceof ThemeTabController) {
        baseImageBinding.colorModel = (ThemeTabController)controller;
      } else if (controller instanceof WallpaperSectionController) {
        baseImageBinding.sectionController = (WallpaperSectionController)controller;
      } else if (controller instanceof RecommendSectionController) {
        baseImageBinding.stateModel = (RecommendSectionController)controller;
      } else if (controller instanceof IconBackPresenter) {
        baseImageBinding.dataLoader = (IconBackPresenter)controller;
      } else if (controller instanceof ViewState) {
        baseImageBinding.wallpaperLoader = (ViewState)controller;
      } else if (controller instanceof IconShapeSection) {
        baseImageBinding.settingsProvider = (IconShapeSection)controller;
      } 
      return true;
    } 
    // Release happens before false is returned, so callers must not keep using a rejected
    // controller.
    controller.release();
    controller.toString();
    return false;
  }
}
