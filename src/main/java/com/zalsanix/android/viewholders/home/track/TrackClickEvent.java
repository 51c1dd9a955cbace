/*
 * Event for a tap on a track row, holding the row position and a click type that is passed
 * straight to BaseClickEvent.
 */
package com.zalsanix.android.viewholders.home.track;

import com.zalsanix.android.base.BaseClickEvent;

public class TrackClickEvent extends BaseClickEvent {
    public TrackClickEvent(int position, int clickType) {
        super(position, clickType);
    }
}
