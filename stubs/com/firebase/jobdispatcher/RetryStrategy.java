/*
 * Part of the replacement for Firebase JobDispatcher: how a failed run is retried, handed on to
 * the platform's backoff policy.
 */
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;

public class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(JobInfo.BACKOFF_POLICY_EXPONENTIAL, 30);

    final int policy;
    final int initialBackoffSeconds;

    private RetryStrategy(int policy, int initialBackoffSeconds) {
        this.policy = policy;
        this.initialBackoffSeconds = initialBackoffSeconds;
    }
}
