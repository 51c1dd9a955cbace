/*
 * Receives events forwarded from ExoPlayer callbacks by PlayerManager. It also receives the
 * buffering codes that resume and pause send, 2001 and 2002.
 */
package com.zalsanix.android.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;

public interface PlayerEventListener {

    /**
     * PlayerManager calls this on every loading-state change with only nulls and zeros, so no load
     * details can be read from it.
     */
    void onLoadStarted(com.google.android.exoplayer2.upstream.DataSpec dataSpec, int dataType, int trackType,
                       Format trackFormat, int trackSelectionReason,
                       Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs,
                       long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded);

    void onPlaying();

    void onPaused();

    void onError(ExoPlaybackException error);

    void onEnded();

    void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selection);

    void onBufferingChanged(int newStatus);

    void onSeekProcessed();
}
