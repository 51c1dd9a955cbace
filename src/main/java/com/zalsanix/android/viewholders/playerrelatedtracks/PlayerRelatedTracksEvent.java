/*
 * Click event for a related-track row, carrying the adapter position and an action code.
 */
package com.zalsanix.android.viewholders.playerrelatedtracks;

import com.zalsanix.android.base.BaseClickEvent;

public class PlayerRelatedTracksEvent extends BaseClickEvent {
    public PlayerRelatedTracksEvent(int position, int actionCode) {
        super(position, actionCode);
    }
}
