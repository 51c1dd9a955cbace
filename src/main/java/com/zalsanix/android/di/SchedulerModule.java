/*
 * Supplies the RxJava io() scheduler for background work.
 */
package com.zalsanix.android.di;

import io.reactivex.Scheduler;

public class SchedulerModule {

    public Scheduler provideScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
