/*
 * A view state that adds nothing to ViewState, built with 0.
 */
package com.zalsanix.android.fragments.playerfragments.playlists;

import com.zalsanix.android.base.ViewState;

public class MyPlaylistsComponent extends ViewState {
    protected MyPlaylistsComponent() {
        super(0);
    }
}
