/*
 * Replaces SoLoader.init so it only switches SoLoader into test mode; the context and flags go
 * unused.
 */
package com.zalsanix.android.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Android host's part: a JVM under Robolectric has no app native library folder for SoLoader
 * to scan (its nativeLibraryDir is null), so Fresco's SoLoader setup is skipped here, as
 * Fresco's own tests do with SoLoader's test mode.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
        // In test mode, later SoLoader loads look up no app library folder.
        SoLoader.setInTestMode();
    }
}
