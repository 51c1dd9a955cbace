/*
 * Artist row click event; passes the position and event type straight to the base click event.
 */
package com.zalsanix.android.viewholders.genrepage;

import com.zalsanix.android.base.BaseClickEvent;

public class ArtistEvent extends BaseClickEvent {

    public ArtistEvent(int position, int type) {
        super(position, type);
    }
}
