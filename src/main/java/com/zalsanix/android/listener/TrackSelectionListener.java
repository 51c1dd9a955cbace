/*
 * Callback that receives a list of TrackModel together with an int position.
 */
package com.zalsanix.android.listener;

import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public interface TrackSelectionListener {
    void onTrackSelected(List<TrackModel> list, final int position);
}
