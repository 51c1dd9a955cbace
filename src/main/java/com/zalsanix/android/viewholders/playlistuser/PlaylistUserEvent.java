/*
 * Click event for a user playlist row; its action code is always 0.
 */
package com.zalsanix.android.viewholders.playlistuser;

import com.zalsanix.android.base.BaseClickEvent;

public class PlaylistUserEvent extends BaseClickEvent {
    public PlaylistUserEvent(int pos) {
        super(pos, 0);
    }
}
