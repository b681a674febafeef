/*
 * Coroutine body that refreshes a ThemeDetailAdapter: create builds a fresh instance bound to the
 * same adapter for each start, invoke runs it with Unit, and invokeSuspend passes the incoming
 * result to g.u0 before calling notifyDataSetChanged.
 */
package app.theme.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyDataChangedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ThemeDetailAdapter adapter;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyDataChangedContinuation(adapter, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NotifyDataChangedContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyDataChangedContinuation(ThemeDetailAdapter adapter, Continuation completion) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        com.bumptech.glide.g.u0(value);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
