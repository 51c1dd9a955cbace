package com.zalsanix.android.di;

import dagger.a.c_2;

/**
 * Stateless, so one shared instance serves all callers, yet every b() call still builds a fresh
 * SchedulerModule.
 */
public final class SchedulerModuleFactory implements c_2 {
    private static final SchedulerModuleFactory INSTANCE = new SchedulerModuleFactory();

    @Override
    public Object b() {
        return createModule();
    }

    public SchedulerModule createModule() {
        return new SchedulerModule();
    }

    public static SchedulerModuleFactory create() {
        return INSTANCE;
    }

}
