package androidx.lifecycle;

/** The process lifecycle's delayed pause step: sends pause and stop if every activity has gone. */
public final class ProcessLifecycleDispatch {
    private ProcessLifecycleDispatch() {
    }

    public static void a(ProcessLifecycleOwner owner) {
        owner.dispatchPauseIfNeeded();
        owner.dispatchStopIfNeeded();
    }
}
