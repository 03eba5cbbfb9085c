/*
 * Small working replacement for Firebase JobDispatcher, which no registry here serves. It hands
 * each job on to Android's own JobScheduler through GooglePlayDriver.
 */
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Throws when the platform scheduler refuses the job.
     */
    public void mustSchedule(Job job) {
        if (!driver.schedule(job)) {
            throw new IllegalStateException("Job " + job.tag + " could not be scheduled");
        }
    }
}
