package com.zalsanix.android.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class CacheProvider {

    private static SimpleCache cache;

    /**
     * A single process-wide cache lives in its own subdirectory of the app cache directory. The first call's context and
     * evictor are kept, and later ones are ignored.
     */
    public static SimpleCache getCache(Context context, LeastRecentlyUsedCacheEvictor evictor) {
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "media"), evictor);
        }
        return cache;
    }


}
