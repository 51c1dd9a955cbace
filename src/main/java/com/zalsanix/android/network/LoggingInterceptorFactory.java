package com.zalsanix.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory
        implements Factory<okhttp3.a.a> {
    /**
     * The factory holds no state, so create() always hands out this one shared instance.
     */
    private static final LoggingInterceptorFactory instance = new LoggingInterceptorFactory();

    @Override
    public okhttp3.a.a get() {
        return provideLoggingInterceptor();
    }

    public okhttp3.a.a provideLoggingInterceptor() {
        // Throws NullPointerException instead of returning null.
        return Preconditions.checkNotNull(OkHttpModule.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoggingInterceptorFactory create() {
        return instance;
    }
}
