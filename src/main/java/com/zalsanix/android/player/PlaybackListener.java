/*
 * Declares callbacks for playback progress, readiness and a change to another track page.
 */
package com.zalsanix.android.player;

import com.zalsanix.android.model.TrackPage;

public interface PlaybackListener {
    void onProgress(int progress);

    void onPrepared();

    void onSongChanged(TrackPage trackPage);
}
