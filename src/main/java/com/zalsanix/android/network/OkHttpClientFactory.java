/*
 * Dagger factory that builds the OkHttpClient from five injected dependencies. Each get call asks
 * every provider for its value, in field order, and passes the results to
 * OkHttpModule.provideOkHttpClient. A null client from that method becomes a NullPointerException
 * from Preconditions.checkNotNull. The factory keeps no client of its own, so whether repeated get
 * calls share one client depends on OkHttpModule and on the providers it receives.
 */
package com.zalsanix.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory
        implements Factory<OkHttpClient> {
    /**
     * Providers are held rather than values, so no dependency is requested until get runs.
     */
    private final Provider<okhttp3.Cache> cacheProvider;
    private final Provider<OfflineCacheInterceptor> interceptorProvider;
    private final Provider<okhttp3.Interceptor> connectionPoolProvider;
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider;
    private final Provider<AuthInterceptor> authInterceptorProvider;

    public OkHttpClientFactory(Provider<okhttp3.Cache> cacheProvider,
                               Provider<OfflineCacheInterceptor> interceptorProvider,
                               Provider<okhttp3.Interceptor> connectionPoolProvider,
                               Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider,
                               Provider<AuthInterceptor> authInterceptorProvider) {
        this.cacheProvider = cacheProvider;
        this.interceptorProvider = interceptorProvider;
        this.connectionPoolProvider = connectionPoolProvider;
        this.loggingProvider = loggingProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public OkHttpClient provideOkHttpClient() {
        // Arguments go by position in field order; the compiler flags a swap only where the types
        // differ, and both connectionPoolProvider and loggingProvider yield okhttp3.Interceptor
        // values.
        return Preconditions.checkNotNull(
                OkHttpModule.provideOkHttpClient(
                        cacheProvider.get(),
                        interceptorProvider.get(),
                        connectionPoolProvider.get(),
                        loggingProvider.get(),
                        authInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpClientFactory create(
            Provider<okhttp3.Cache> cacheProvider,
            Provider<OfflineCacheInterceptor> interceptorProvider,
            Provider<okhttp3.Interceptor> connectionPoolProvider,
            Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider,
            Provider<AuthInterceptor> authInterceptorProvider) {
        return new OkHttpClientFactory(
                cacheProvider,
                interceptorProvider,
                connectionPoolProvider,
                loggingProvider,
                authInterceptorProvider);
    }
}
