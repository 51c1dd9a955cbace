/*
 * An ExoPlayer LoadControl that decides when loading continues and when playback may start.
 * Minimum and maximum buffer durations are scaled by the static multiplier and converted to
 * microseconds. The start thresholds are only converted. onTracksSelected sets a byte target on
 * the allocator that shouldContinueLoading compares against. That method combines the target with
 * the buffered duration and toggles a priority-task entry whenever its decision flips. The
 * lifecycle callbacks clear the target and buffering flag, and stop and release also reset the
 * allocator.
 */
package com.zalsanix.android.player;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;

public final class BufferLoadControl implements LoadControl {

    public interface PositionListener {

        void onBufferPosition(long position);

    }

    // Scales the buffer durations and, for video renderers, the target buffer size.
    public static int bufferMultiplier = 50;
    private final PriorityTaskManager priorityTaskManager;
    private final DefaultAllocator allocator;
    private PositionListener listener;
    private Handler handler;
    /**
     * Defaults: min 60000 ms × 50 × 1000 = 3,000,000,000 µs (50 minutes), max 6,000,000,000 µs
     * (100 minutes). The multiplier is read once in the constructor, so changing it later leaves
     * these values alone but still affects video targets in onTracksSelected.
     */
    private final long minBufferUs;
    private final long maxBufferUs;
    private final long bufferForPlaybackUs;
    private final long bufferForRebufferUs;
    private int currentBufferSize;
    private boolean isBuffering;

    public BufferLoadControl() {
        // Allocator trims memory on reset and hands out 65536-byte segments.
        this(new DefaultAllocator(true, 65536));
    }

    public BufferLoadControl(DefaultAllocator allocator) {
        this(allocator,
                60000,
                120000,
                500L,
                2500L);
    }

    public BufferLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
                             long bufferForPlaybackMs, long bufferForRebufferMs) {
        this(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForRebufferMs, null);
    }

    public BufferLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
                             long bufferForPlaybackMs, long bufferForRebufferMs, PriorityTaskManager priorityTaskManager) {
        this.allocator = allocator;
        // The first product is int arithmetic, so multiplier × ms must stay below 2^31; with 50
        // that allows up to about 42.9 million ms.
        this.minBufferUs = bufferMultiplier * minBufferMs * 1000L;
        this.maxBufferUs = bufferMultiplier * maxBufferMs * 1000L;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForRebufferUs = bufferForRebufferMs * 1000L;
        this.priorityTaskManager = priorityTaskManager;
    }

    @Override
    public void onPrepared() {
        reset(false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
                  com.google.android.exoplayer2.trackselection.ExoTrackSelection[] trackSelections) {
        currentBufferSize = 0;
        // renderers and trackSelections are read at the same index. A video renderer (type 2)
        // multiplies the running sum, including tracks counted before it. So with audio before
        // video the target is (audio + video) × 50, while with video first only the video size is
        // scaled.
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelections[i] != null) {
                currentBufferSize += getDefaultBufferSize(renderers[i].getTrackType());
                if (renderers[i].getTrackType() == 2) {
                    currentBufferSize *= bufferMultiplier;
                }
            }
        }
        allocator.setTargetBufferSize(currentBufferSize);
    }

    @Override
    public void onStopped() {
        reset(true);
    }

    @Override
    public void onReleased() {
        reset(true);
    }

    @Override
    public com.google.android.exoplayer2.upstream.Allocator getAllocator() {
        return allocator;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        // State 0 means above the maximum, so stop. State 2 means below the minimum, so always
        // load. State 1 in between loads only until allocated bytes reach the target. With
        // defaults, 30 minutes buffered is state 2 whatever the byte count.
        int bufferTimeState = getBufferState(bufferedDurationUs);
        boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= currentBufferSize;
        boolean wasBuffering = isBuffering;
        isBuffering = bufferTimeState == 2 || (bufferTimeState == 1 && !targetBufferSizeReached);
        // Adding or removing only on a change keeps add and remove calls paired; reset removes the
        // entry if buffering was still on.
        if (priorityTaskManager != null && isBuffering != wasBuffering) {
            if (isBuffering) {
                priorityTaskManager.add(0);
            } else {
                priorityTaskManager.remove(0);
            }
        }

        if (listener != null && handler != null) {
            handler.post(() -> {
                listener.onBufferPosition(bufferedDurationUs);
            });
        }

        return isBuffering;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // Start needs 500 ms buffered normally and 2500 ms after a rebuffer; these are not scaled,
        // and a threshold of zero or less starts at once.
        long minBufferDurationUs = rebuffering ? bufferForRebufferUs : bufferForPlaybackUs;
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
    }

    @Override
    public long getBackBufferDurationUs() {
        // No back buffer is kept, so already played media is discarded.
        return 0L;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    // Util.getDefaultBufferSize of ExoPlayer 2.8, which 2.14 no longer has.
    private static int getDefaultBufferSize(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_DEFAULT: return DefaultLoadControl.DEFAULT_MUXED_BUFFER_SIZE;
            case C.TRACK_TYPE_AUDIO: return DefaultLoadControl.DEFAULT_AUDIO_BUFFER_SIZE;
            case C.TRACK_TYPE_VIDEO: return DefaultLoadControl.DEFAULT_VIDEO_BUFFER_SIZE;
            case C.TRACK_TYPE_TEXT: return DefaultLoadControl.DEFAULT_TEXT_BUFFER_SIZE;
            case C.TRACK_TYPE_METADATA: return DefaultLoadControl.DEFAULT_METADATA_BUFFER_SIZE;
            // Unrecognised track types add nothing to the byte target.
            default: return 0;
        }
    }

    private int getBufferState(long bufferedDurationUs) {
        if (bufferedDurationUs > maxBufferUs) {
            return 0;
        }
        if (bufferedDurationUs < minBufferUs) {
            return 2;
        }
        return 1;
    }

    /**
     * onPrepared() resets without freeing allocator memory, while onStopped() and onReleased() also reset the allocator.
     */
    private void reset(boolean resetAllocator) {
        currentBufferSize = 0;
        if (priorityTaskManager != null && isBuffering) {
            priorityTaskManager.remove(0);
        }
        isBuffering = false;
        if (resetAllocator) {
            allocator.reset();
        }
    }

}
