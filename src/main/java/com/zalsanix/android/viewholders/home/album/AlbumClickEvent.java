/*
 * Album row click event; carries the adapter position with the event type fixed at 0.
 */
package com.zalsanix.android.viewholders.home.album;

import com.zalsanix.android.base.BaseClickEvent;

public class AlbumClickEvent extends BaseClickEvent {

    public AlbumClickEvent(int position) {
        super(position, 0);
    }
}
