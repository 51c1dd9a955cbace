package com.zalsanix.android.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.source.t;

/**
 * Player callbacks forwarded by PlayerManager. onLoadStarted is called there with null and zero
 * arguments, so implementations cannot rely on them.
 */
public interface PlayerEventListener {

    void onLoadStarted(com.google.android.exoplayer2.upstream.h dataSpec, int dataType, int trackType,
                       j trackFormat, int trackSelectionReason,
                       Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs,
                       long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded);

    void onPlaying();

    void onPaused();

    void onError(ExoPlaybackException error);

    void onEnded();

    void onTracksChanged(t trackGroups, com.google.android.exoplayer2.c.f selection);

    void onBufferingChanged(int newStatus);

    void onSeekProcessed();
}
