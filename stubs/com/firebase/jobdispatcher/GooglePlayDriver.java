/*
 * Part of the replacement for Firebase JobDispatcher: schedules a job's service with Android's
 * JobScheduler under an id made from the job's tag, so the same tag replaces the job.
 */
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public class GooglePlayDriver {
    /** Lifetime that survives a reboot. */
    private static final int LIFETIME_FOREVER = 2;
    /** Constraint bit asking for any network. */
    private static final int ON_ANY_NETWORK = 2;

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    boolean schedule(Job job) {
        int id = job.tag.hashCode();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (!job.replaceCurrent && scheduler.getPendingJob(id) != null) {
            return true;
        }
        JobInfo.Builder info = new JobInfo.Builder(id, new ComponentName(context, job.service))
                .setPersisted(job.lifetime == LIFETIME_FOREVER)
                .setBackoffCriteria(job.retryStrategy.initialBackoffSeconds * 1000L, job.retryStrategy.policy);
        if (job.recurring) {
            info.setPeriodic(job.trigger.windowEnd * 1000L);
        } else {
            info.setMinimumLatency(job.trigger.windowStart * 1000L).setOverrideDeadline(job.trigger.windowEnd * 1000L);
        }
        if ((job.constraints & ON_ANY_NETWORK) != 0) {
            info.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        return scheduler.schedule(info.build()) == JobScheduler.RESULT_SUCCESS;
    }
}
