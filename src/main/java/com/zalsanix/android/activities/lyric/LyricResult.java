/*
 * Immutable result for the lyric screen. success() gives code 1001 with track info and error code
 * 0; error() gives code 1002 with no track info and the given error resource.
 */
package com.zalsanix.android.activities.lyric;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.TrackInfoModel;

public class LyricResult extends ViewState {

    public final TrackInfoModel trackInfo;
    public final int errorCode;

    private LyricResult(int code, TrackInfoModel trackInfo, int errorCode) {
        super(code);
        this.trackInfo = trackInfo;
        this.errorCode = errorCode;
    }

    /**
     * track may be null, as with the repository's initial lastResult.
     */
    public static LyricResult success(TrackInfoModel track) {
        return new LyricResult(1001, track, 0);
    }

    public static LyricResult error(int errorCode) {
        return new LyricResult(1002, null, errorCode);
    }
}
