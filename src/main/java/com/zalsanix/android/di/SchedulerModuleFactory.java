package com.zalsanix.android.di;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves all callers, yet every get() call still builds a fresh
 * SchedulerModule.
 */
public final class SchedulerModuleFactory implements Factory {
    private static final SchedulerModuleFactory INSTANCE = new SchedulerModuleFactory();

    @Override
    public Object get() {
        return createModule();
    }

    public SchedulerModule createModule() {
        return new SchedulerModule();
    }

    public static SchedulerModuleFactory create() {
        return INSTANCE;
    }

}
