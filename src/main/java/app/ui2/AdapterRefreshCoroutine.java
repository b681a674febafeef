/*
 * Kotlin suspend lambda that makes the owning WallpaperPageFragment's adapter redraw its items.
 * create builds a fresh instance for each completion, and invoke runs that instance straight
 * through invokeSuspend. The body has no suspension point, so it returns Unit on its first run.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.g;

import java.util.Objects;

public final class AdapterRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WallpaperPageFragment owner;

   public AdapterRefreshCoroutine(final WallpaperPageFragment wallpaperPageFragment, final Continuation completion) {
      super(2, completion);
      this.owner = wallpaperPageFragment;
   }

   @Override
   public Continuation create(final Object value, final Continuation completion) {
      return (Continuation)(new AdapterRefreshCoroutine(this.owner, completion));
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      return ((AdapterRefreshCoroutine)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      g.u0(result);
      // string form is computed but not used
      Objects.toString(this.owner.cursor);
      // Signals that the whole data set changed, so the RecyclerView rebinds all visible items
      // without computing a diff.
      this.owner.getAdapter().notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
