package executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;

import tasks.RunnableTask;

/** Makes worker threads whose task runs under RunnableTask 5: optional no-network policy, failures to the handler. */
public final class ThreadPolicyRunner implements ThreadFactory {
    public final boolean preventNetworkOperations;
    public final GlideExecutor.UncaughtThrowableStrategy throwableHandler;

    public ThreadPolicyRunner(boolean preventNetworkOperations, GlideExecutor.UncaughtThrowableStrategy throwableHandler) {
        this.preventNetworkOperations = preventNetworkOperations;
        this.throwableHandler = throwableHandler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new RunnableTask(5, this, runnable));
    }
}
