/*
 * When the device has no connected network, rewrites the outgoing request so the cache may answer
 * with a response up to seven days stale; with a network, requests pass through unchanged.
 * OkHttpModule installs it only when caching is enabled.
 */
package com.zalsanix.android.network;

import android.content.Context;

import com.zalsanix.android.app.App;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheInterceptor implements Interceptor {

    private final Context context;

    OfflineCacheInterceptor(App application) {
        this.context = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ConnectivityHelper.isNetworkAvailable(context)) {

            int NUM_DAYS = 7;

            // For example, a response stored eight days ago with a two-minute max age is past the
            // seven-day stale limit, so the cache does not serve it.
            CacheControl cacheControl = new CacheControl.Builder().maxStale(NUM_DAYS, TimeUnit.DAYS).build();

            request = request.newBuilder().cacheControl(cacheControl).build();
        }
        return chain.proceed(request);
    }
}
