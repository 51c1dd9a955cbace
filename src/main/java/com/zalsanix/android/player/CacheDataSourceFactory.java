package com.zalsanix.android.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.k;
import com.google.android.exoplayer2.upstream.j;
import com.google.android.exoplayer2.upstream.l;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.util.y;
import com.zalsanix.android.R;

/**
 * Produces data sources that read through the shared disk cache and write fetched data into it,
 * split into cache files of at most maxFileSize bytes.
 */
public class CacheDataSourceFactory implements com.google.android.exoplayer2.upstream.f.a_2 {

    private final Context context;
    private final long maxFileSize, maxCacheSize;
    private final l upstreamFactory;

    CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        String userAgent = y.a(context, context.getString(R.string.app_name));
        j bandwidthMeter = new j();
        this.upstreamFactory = new l(context, bandwidthMeter,
                new n(userAgent, bandwidthMeter));
    }

    @Override
    public com.google.android.exoplayer2.upstream.f a() {
        // A new evictor is made on every call. CacheProvider keeps only the first cache it
        // creates, so only the first evictor and maxCacheSize take effect.
        k evictor = new k(maxCacheSize);
        return new com.google.android.exoplayer2.upstream.cache.a_2(CacheProvider.getCache(context, evictor), upstreamFactory.b(), new FileDataSource(),
                new CacheDataSink(CacheProvider.getCache(context, evictor), maxFileSize),
                3, null);
    }
}
