/*
 * Part of the replacement for Firebase JobDispatcher: the platform's parameters of one run.
 */
package com.firebase.jobdispatcher;

public class JobParameters {
    final android.app.job.JobParameters platformParameters;

    JobParameters(android.app.job.JobParameters platformParameters) {
        this.platformParameters = platformParameters;
    }
}
