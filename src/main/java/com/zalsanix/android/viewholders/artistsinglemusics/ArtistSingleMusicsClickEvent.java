/*
 * Event for a single-track row carrying its adapter position and a type, 0 for tap or 1 for long
 * press.
 */
package com.zalsanix.android.viewholders.artistsinglemusics;

import com.zalsanix.android.base.BaseClickEvent;

public class ArtistSingleMusicsClickEvent extends BaseClickEvent {
    public ArtistSingleMusicsClickEvent(int position, int type) {
        super(position, type);
    }

}
