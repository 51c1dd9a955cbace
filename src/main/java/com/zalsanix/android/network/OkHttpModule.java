/*
 * Builds the shared HTTP client and the parts it needs: a disk cache, a logging interceptor, a
 * response cache-control rewriter, and the client itself. Logging and authentication are always
 * installed; the cache, the cache-control rewriter and the offline interceptor are added only when
 * AppUtils.isCacheEnabled returns true.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.app.App;
import com.zalsanix.android.utils.AppUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class OkHttpModule {

    @Provides
    static Cache provideCache(App application) {
        File cacheDir = new File(application.getCacheDir(), "http-cache");
        // 10 × 1024 × 1024 = 10,485,760 bytes; OkHttp evicts older entries once the stored data
        // goes past this size.
        int cacheSize = 10 * 1024 * 1024; // 10 MB

        return new Cache(cacheDir, cacheSize);
    }

    @Provides
    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> timber.log.Timber.d(message));
        // Level NONE makes the interceptor log nothing; raising it here turns on traffic output
        // through Timber.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    @Provides
    static Interceptor provideCacheControlInterceptor() {
        // Installed as a network interceptor, it sees only responses that came from the network
        // and replaces their Cache-Control header, so the cache treats each one as fresh for 120
        // seconds whatever the server sent.
        return chain -> {
            Response originalResponse = chain.proceed(chain.request());

            CacheControl cacheControl = new CacheControl.Builder().maxAge(2, TimeUnit.MINUTES).build();

            return originalResponse.newBuilder().header("Cache-Control", cacheControl.toString()).build();
        };
    }

    @Provides
    static OkHttpClient provideOkHttpClient(Cache cache, OfflineCacheInterceptor offlineCacheInterceptor,
                          Interceptor cacheControlInterceptor, HttpLoggingInterceptor loggingInterceptor,
                          AuthInterceptor authInterceptor) {
        // 120 seconds each for connecting, reading and writing.
        long TIMEOUT = 120L;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(authInterceptor);

        // Application interceptors run in the order they were added: logging, then auth, then
        // offline cache. Logging therefore sees the request before the auth headers, and the
        // offline rewrite applies after them.
        if (AppUtils.isCacheEnabled()) {
            builder.addNetworkInterceptor(cacheControlInterceptor)
                    .addInterceptor(offlineCacheInterceptor)
                    .cache(cache);
        }

        return builder.build();

    }
}
