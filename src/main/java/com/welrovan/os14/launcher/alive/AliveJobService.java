package com.welrovan.os14.launcher.alive;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Periodic job that keeps the launcher process alive; each run simply completes. */
public class AliveJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
