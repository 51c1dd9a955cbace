/*
 * Empty view state for the tracks screen; it passes 0 to ViewState.
 */
package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.base.ViewState;

public class OfflineTracksView extends ViewState {

    protected OfflineTracksView() {
        super(0);
    }
}
