package androidx.activity;

import java.util.concurrent.Executor;

import app.dispatch.DispatchRunnable;

/**
 * Reports an activity fully drawn once no reporter holds it back (AndroidX activity 1.6 has no
 * such class). a() is the check posted on the executor when the last reporter is removed.
 */
public class FullyDrawnReporter {
    private final Executor mExecutor;
    private final Runnable mReportFullyDrawn;
    private int mReporterCount;
    private boolean mReportPosted;
    private boolean mReportedFullyDrawn;

    public FullyDrawnReporter(Executor executor, Runnable reportFullyDrawn) {
        mExecutor = executor;
        mReportFullyDrawn = reportFullyDrawn;
    }

    public synchronized void addReporter() {
        if (!mReportedFullyDrawn) {
            mReporterCount++;
        }
    }

    public synchronized void removeReporter() {
        if (!mReportedFullyDrawn && mReporterCount > 0) {
            mReporterCount--;
            if (!mReportPosted && mReporterCount == 0) {
                mReportPosted = true;
                mExecutor.execute(new DispatchRunnable(this, 1));
            }
        }
    }

    public static void a(FullyDrawnReporter reporter) {
        synchronized (reporter) {
            reporter.mReportPosted = false;
            if (reporter.mReporterCount == 0 && !reporter.mReportedFullyDrawn) {
                reporter.mReportFullyDrawn.run();
                reporter.mReportedFullyDrawn = true;
            }
        }
    }
}
