package com.android.wallpaper.backup;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Job run after a restore to fill in wallpaper hash codes; it has nothing left to do and finishes at once. */
public class MissingHashCodeGeneratorJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
