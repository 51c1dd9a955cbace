/*
 * Click event for a playlist row, carrying the clicked adapter position and a fixed 0 as its
 * second argument.
 */
package com.zalsanix.android.viewholders.PlaylistUserOffline;

import com.zalsanix.android.base.BaseClickEvent;

public class PlaylistUserOfflineItem extends BaseClickEvent {
    public PlaylistUserOfflineItem(int selfPosition) {
        super(selfPosition, 0);
    }
}
