package app.theme.list;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemePreviewActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that redraws the theme preview's icon list once the preview switch has ended. */
public final class ThemeListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemePreviewActivity owner;

    public ThemeListCoroutine(ThemePreviewActivity activity, Continuation completion) {
        super(2, completion);
        this.owner = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ThemeListCoroutine(this.owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ThemeListCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        RecyclerView.Adapter adapter = this.owner.getBinding().iconList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
