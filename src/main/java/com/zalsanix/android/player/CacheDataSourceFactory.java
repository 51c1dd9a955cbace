/*
 * Creates data sources that read media through the single shared on-disk cache. Misses are fetched
 * through a default upstream factory that has a bandwidth meter and an HTTP factory carrying a
 * user agent built from the app name. The fetched data is written back into cache files of at most
 * maxFileSize bytes.
 */
package com.zalsanix.android.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zalsanix.android.R;

public class CacheDataSourceFactory implements com.google.android.exoplayer2.upstream.DataSource.Factory {

    private final Context context;
    private final long maxFileSize, maxCacheSize;
    private final DefaultDataSourceFactory upstreamFactory;

    CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        this.upstreamFactory = new DefaultDataSourceFactory(context, bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    @Override
    public com.google.android.exoplayer2.upstream.DataSource createDataSource() {
        // A new evictor is built on each call, but CacheProvider keeps only the first one, so the
        // first call's maxCacheSize limits the cache for the whole process.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
        // Flags 3 combine FLAG_BLOCK_ON_CACHE (1) and FLAG_IGNORE_CACHE_ON_ERROR (2): reads wait
        // for a locked cache span, and cache errors fall back to upstream.
        return new com.google.android.exoplayer2.upstream.cache.CacheDataSource(CacheProvider.getCache(context, evictor), upstreamFactory.createDataSource(), new FileDataSource(),
                new CacheDataSink(CacheProvider.getCache(context, evictor), maxFileSize),
                3, null);
    }
}
