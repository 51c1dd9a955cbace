/*
 * ViewState subclass whose protected constructor always passes 0 to ViewState.
 */
package com.zalsanix.android.activities.playlists;

import com.zalsanix.android.base.ViewState;

public class PlaylistsBase extends ViewState {

    protected PlaylistsBase() {
        super(0);
    }
}
