package app.ui2;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.lang.UnitValue;
import app.scope.CoroutineScope;

import com.bumptech.glide.g;

import java.util.Objects;

/**
 * Coroutine body that refreshes the wallpaper page adapter when resumed.
 */
public final class AdapterRefreshCoroutine extends SuspendLambda implements Function2 {
   public final WallpaperPageFragment owner;

   public AdapterRefreshCoroutine(final WallpaperPageFragment wallpaperPageFragment, final Continuation completion) {
      super(completion);
      this.owner = wallpaperPageFragment;
   }

   @Override
   public Continuation create(final Object value, final Continuation completion) {
      // Each start makes a new instance bound to the same fragment.
      return (Continuation)(new AdapterRefreshCoroutine(this.owner, completion));
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      // Runs straight to invokeSuspend with a unit result; nothing here suspends.
      return ((AdapterRefreshCoroutine)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      // Handles the incoming result before the refresh.
      g.u0(result);
      // string form is computed but not used
      Objects.toString(this.owner.cursor);
      // Full refresh of the adapter, with no per-item change details.
      this.owner.adapter.notifyDataSetChanged();
      return UnitValue.INSTANCE;
   }
}
