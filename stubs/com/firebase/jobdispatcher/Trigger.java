/*
 * Part of the replacement for Firebase JobDispatcher: the window, in seconds, in which a job runs;
 * a recurring job runs once per window end.
 */
package com.firebase.jobdispatcher;

public class Trigger {
    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart, windowEnd);
    }
}
