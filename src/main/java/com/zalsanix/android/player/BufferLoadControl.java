package com.zalsanix.android.player;

import android.os.Handler;

import com.google.android.exoplayer2.l;
import com.google.android.exoplayer2.t;
import com.google.android.exoplayer2.upstream.i;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.y;

/**
 * Load control whose minimum and maximum buffer durations are scaled by bufferMultiplier. It can
 * also report the buffered duration to a listener through a handler.
 */
public final class BufferLoadControl implements l {

    public interface PositionListener {

        void onBufferPosition(long position);

    }

    // Scales the buffer durations and, for video renderers, the target buffer size.
    public static int bufferMultiplier = 50;
    private final PriorityTaskManager priorityTaskManager;
    private final i allocator;
    private PositionListener listener;
    private Handler handler;
    private final long minBufferUs;
    private final long maxBufferUs;
    private final long bufferForPlaybackUs;
    private final long bufferForRebufferUs;
    private int currentBufferSize;
    private boolean isBuffering;

    public BufferLoadControl() {
        this(new i(true, 65536));
    }

    public BufferLoadControl(i allocator) {
        // Defaults, with a multiplier of 50: a 60000 ms minimum becomes 3,000,000 ms (50 minutes),
        // and a 120000 ms maximum becomes 100 minutes. The 500 ms start and 2500 ms rebuffer
        // thresholds are not scaled.
        this(allocator,
                60000,
                120000,
                500L,
                2500L);
    }

    public BufferLoadControl(i allocator, int minBufferMs, int maxBufferMs,
                             long bufferForPlaybackMs, long bufferForRebufferMs) {
        this(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForRebufferMs, null);
    }

    public BufferLoadControl(i allocator, int minBufferMs, int maxBufferMs,
                             long bufferForPlaybackMs, long bufferForRebufferMs, PriorityTaskManager priorityTaskManager) {
        this.allocator = allocator;
        // bufferMultiplier is read only here and in track selection. The first product is int
        // arithmetic and widens to long only at 1000L, so bufferMultiplier times the milliseconds
        // must stay below 2^31.
        this.minBufferUs = bufferMultiplier * minBufferMs * 1000L;
        this.maxBufferUs = bufferMultiplier * maxBufferMs * 1000L;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForRebufferUs = bufferForRebufferMs * 1000L;
        this.priorityTaskManager = priorityTaskManager;
    }

    @Override
    public void a() {
        reset(false);
    }

    @Override
    public void a(t[] renderers, com.google.android.exoplayer2.source.t trackGroups,
                  com.google.android.exoplayer2.c.f trackSelections) {
        // The multiplication applies to the running total, so the sizes of renderers earlier in
        // the array are scaled too.
        currentBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelections.a(i) != null) {
                currentBufferSize += y.f(renderers[i].a());
                if (renderers[i].a() == 2) {
                    currentBufferSize *= bufferMultiplier;
                }
            }
        }
        allocator.a(currentBufferSize);
    }

    @Override
    public void b() {
        reset(true);
    }

    @Override
    public void c() {
        reset(true);
    }

    @Override
    public com.google.android.exoplayer2.upstream.b_2 d() {
        return allocator;
    }

    @Override
    public boolean a(long bufferedDurationUs, float playbackSpeed) {
        // State 2 (below the minimum) always keeps loading. State 1 keeps loading only until the
        // allocator reaches the target size. State 0 (above the maximum) stops loading.
        int bufferTimeState = getBufferState(bufferedDurationUs);
        boolean targetBufferSizeReached = allocator.e() >= currentBufferSize;
        boolean wasBuffering = isBuffering;
        isBuffering = bufferTimeState == 2 || (bufferTimeState == 1 && !targetBufferSizeReached);
        // The task manager is told only on a change of state, so each add is paired with one
        // remove. reset() removes it if loading was still active.
        if (priorityTaskManager != null && isBuffering != wasBuffering) {
            if (isBuffering) {
                priorityTaskManager.a(0);
            } else {
                priorityTaskManager.b(0);
            }
        }

        // The buffered duration is posted on every load check, and only when both listener and
        // handler are set.
        if (listener != null && handler != null) {
            handler.post(() -> {
                listener.onBufferPosition(bufferedDurationUs);
            });
        }

        return isBuffering;
    }

    @Override
    public boolean a(long bufferedDurationUs, float playbackSpeed, boolean rebuffering) {
        long minBufferDurationUs = rebuffering ? bufferForRebufferUs : bufferForPlaybackUs;
        // A threshold of zero or less lets playback start at once.
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
    }

    @Override
    public long e() {
        return 0L;
    }

    @Override
    public boolean f() {
        return false;
    }

    private int getBufferState(long bufferedDurationUs) {
        // A duration exactly at the maximum or at the minimum counts as state 1.
        if (bufferedDurationUs > maxBufferUs) {
            return 0;
        }
        if (bufferedDurationUs < minBufferUs) {
            return 2;
        }
        return 1;
    }

    /**
     * a() resets without freeing allocator memory, while b() and c() also reset the allocator.
     */
    private void reset(boolean resetAllocator) {
        currentBufferSize = 0;
        if (priorityTaskManager != null && isBuffering) {
            priorityTaskManager.b(0);
        }
        isBuffering = false;
        if (resetAllocator) {
            allocator.d();
        }
    }

}
