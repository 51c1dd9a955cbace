/*
 * Click event for a playlist row; the action code is always 0.
 */
package com.zalsanix.android.viewholders.playlistadmin;

import com.zalsanix.android.base.BaseClickEvent;

public class PlaylistAdminEvent extends BaseClickEvent {

    public PlaylistAdminEvent(int position) {
        super(position, 0);
    }
}
