package com.zalsanix.android.di;

import io.reactivex.i;

public class SchedulerModule {

    /**
     * Each call fetches the scheduler anew; this module keeps no instance of its own.
     */
    public i provideScheduler() {
        return io.reactivex.f.a_2.b();
    }
}
