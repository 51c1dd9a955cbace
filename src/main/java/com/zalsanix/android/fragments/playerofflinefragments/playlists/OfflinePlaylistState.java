/*
 * A view state with code 0 and no data; the fragment's renderState ignores it.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import com.zalsanix.android.base.ViewState;

public class OfflinePlaylistState extends ViewState{

    protected OfflinePlaylistState() {
        super(0);
    }
}
