/*
 * Part of the replacement for Firebase JobDispatcher: what to run, when and how often.
 */
package com.firebase.jobdispatcher;

public class Job {
    Class<? extends JobService> service;
    String tag;
    int lifetime;
    boolean recurring;
    boolean replaceCurrent;
    int constraints;
    Trigger trigger;
    RetryStrategy retryStrategy;

    public static class Builder {
        private final Job job = new Job();

        public Builder setService(Class<? extends JobService> service) {
            job.service = service;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            job.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            job.recurring = recurring;
            return this;
        }

        public Builder setTag(String tag) {
            job.tag = tag;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            job.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            job.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            job.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            job.constraints = 0;
            for (int constraint : constraints) {
                job.constraints |= constraint;
            }
            return this;
        }

        /**
         * Returns the same Job with no checks, unlike the library's build, which validates and
         * throws on an invalid job; later setter calls still change it.
         */
        public Job build() {
            return job;
        }
    }
}
