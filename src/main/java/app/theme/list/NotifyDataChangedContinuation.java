package app.theme.list;

import async.Scope;
import coroutine.SuspendBlock;
import coroutines.Continuation;
import listeners.BinaryFunction;
import runtime.UnitValue;

/**
 * Coroutine block whose only work is adapter.notifyDataSetChanged(); it has no suspension point,
 * so a single invokeSuspend call completes it.
 */
public final class NotifyDataChangedContinuation extends SuspendBlock implements BinaryFunction {

    public final ThemeDetailAdapter adapter;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyDataChangedContinuation(adapter, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a fresh instance, so every run has its own continuation state.
        return ((NotifyDataChangedContinuation) create((Scope) value, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public NotifyDataChangedContinuation(ThemeDetailAdapter adapter, Continuation completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        com.bumptech.glide.g.u0(value);
        adapter.notifyDataSetChanged();
        return UnitValue.INSTANCE;
    }
}
