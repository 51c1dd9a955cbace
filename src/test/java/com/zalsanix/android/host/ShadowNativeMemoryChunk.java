/*
 * Replaces Fresco's native memory calls under Robolectric. Each allocation stores a zeroed Java
 * array in a class-wide map under a running number, and returns that number shifted into the upper
 * 32 bits. Every copy or read splits the address back into the chunk number (upper half) and the
 * offset (lower half). All methods synchronize on the class, so the map and the counter stay
 * consistent across pipeline threads.
 */
package com.zalsanix.android.host;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * The Android host's part: on a device Fresco keeps fetched image bytes in native memory through
 * its bundled libimagepipeline.so, which a JVM lacks (the calls would fail on a pipeline thread and
 * no image request would ever finish). Here each chunk is a Java array; an address is its number
 * in the upper 32 bits and the offset in the lower ones, so Fresco's address arithmetic holds.
 */
@Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    /**
     * Keyed by chunk number; an entry lives from nativeAllocate until nativeFree removes it.
     */
    private static final Map<Long, byte[]> chunks = new HashMap<>();
    private static long next = 1;

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        chunks.put(next, new byte[size]);
        // Numbering starts at 1, so no returned address is 0. The first chunk gets 1 << 32 =
        // 4294967296, and address 4294967296 + 10 reads chunk 1 at index 10.
        return next++ << 32;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        chunks.remove(address >>> 32);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        // For a freed or unknown chunk number, get returns null and arraycopy throws
        // NullPointerException.
        System.arraycopy(chunks.get(address >>> 32), (int) address, array, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        System.arraycopy(array, offset, chunks.get(address >>> 32), (int) address, count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long to, long from, int count) {
        System.arraycopy(chunks.get(from >>> 32), (int) from, chunks.get(to >>> 32), (int) to, count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        return chunks.get(address >>> 32)[(int) address];
    }
}
