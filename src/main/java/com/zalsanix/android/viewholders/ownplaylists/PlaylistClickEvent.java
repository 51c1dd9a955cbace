/*
 * Playlist tap event that carries only the row position; its click type is always 0.
 */
package com.zalsanix.android.viewholders.ownplaylists;

import com.zalsanix.android.base.BaseClickEvent;

public class PlaylistClickEvent extends BaseClickEvent {
    public PlaylistClickEvent(int position) {
        super(position, 0);
    }
}
