/*
 * Part of the replacement for Firebase JobDispatcher: a platform JobService that hands each run on
 * to the dispatcher-style onStartJob and onStopJob; jobFinished ends the platform's run.
 */
package com.firebase.jobdispatcher;

public abstract class JobService extends android.app.job.JobService {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }

    public void jobFinished(JobParameters job, boolean needsReschedule) {
        jobFinished(job.platformParameters, needsReschedule);
    }
}
