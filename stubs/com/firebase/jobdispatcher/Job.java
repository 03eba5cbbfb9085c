/*
 * Part of the replacement for Firebase JobDispatcher: what to run, when and how often.
 */
package com.firebase.jobdispatcher;

public class Job {
    final Class<? extends JobService> service;
    final String tag;
    final int lifetime;
    final boolean recurring;
    final boolean replaceCurrent;
    final int constraints;
    final Trigger trigger;
    final RetryStrategy retryStrategy;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        lifetime = builder.lifetime;
        recurring = builder.recurring;
        replaceCurrent = builder.replaceCurrent;
        constraints = builder.constraints;
        trigger = builder.trigger;
        retryStrategy = builder.retryStrategy;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int lifetime;
        private boolean recurring;
        private boolean replaceCurrent;
        private int constraints;
        private Trigger trigger;
        private RetryStrategy retryStrategy;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = 0;
            for (int constraint : constraints) {
                this.constraints |= constraint;
            }
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
