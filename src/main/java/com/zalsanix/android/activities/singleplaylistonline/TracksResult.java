/*
 * Result of a track load with final fields, created only through two static methods: success
 * carries a track list with offset 0, and loading carries no tracks and an int offset.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class TracksResult extends ViewState {

    public final List<TrackModel> tracks;
    public final int offset;

    private TracksResult(int state, List<TrackModel> tracks,int offset) {
        super(state);
        this.tracks=tracks;
        this.offset=offset;
    }

    public static TracksResult success(List<TrackModel> tracks){
        return new TracksResult(1001,tracks,0);
    }

    public static TracksResult loading(int offset){
        // tracks is null in this state, so readers must check the state before using tracks.
        return new TracksResult(1002,null,offset);
    }
}
