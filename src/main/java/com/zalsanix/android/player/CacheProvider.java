package com.zalsanix.android.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.k;
import com.google.android.exoplayer2.upstream.cache.l;

import java.io.File;

public class CacheProvider {

    private static l cache;

    /**
     * A single process-wide cache lives in the app cache directory. The first call's context and
     * evictor are kept, and later ones are ignored.
     */
    public static l getCache(Context context, k evictor) {
        if (cache == null) {
            cache = new l(new File(context.getCacheDir().getAbsolutePath()), evictor);
        }
        return cache;
    }


}
