/*
 * An empty view state that passes 0 to its base; renderState ignores it.
 */
package com.zalsanix.android.fragments.offline.playlists;

import com.zalsanix.android.base.ViewState;

public class OfflinePlaylistsPresenter extends ViewState {

    protected OfflinePlaylistsPresenter() {
        super(0);
    }

}
