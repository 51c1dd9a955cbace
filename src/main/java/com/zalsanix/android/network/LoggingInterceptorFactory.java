/*
 * Dagger factory for the HTTP logging interceptor: get delegates to
 * OkHttpModule.provideLoggingInterceptor, and Preconditions.checkNotNull turns a null result into
 * a NullPointerException carrying the given message.
 */
package com.zalsanix.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory
        implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
    /**
     * The factory holds no state, so create returns this one shared instance to every caller.
     */
    private static final LoggingInterceptorFactory instance = new LoggingInterceptorFactory();

    @Override
    public okhttp3.logging.HttpLoggingInterceptor get() {
        return provideLoggingInterceptor();
    }

    public okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNull(OkHttpModule.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoggingInterceptorFactory create() {
        return instance;
    }
}
