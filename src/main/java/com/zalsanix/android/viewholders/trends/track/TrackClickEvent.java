/*
 * Click event for a track row, carrying the adapter position and a numeric click type.
 */
package com.zalsanix.android.viewholders.trends.track;

import com.zalsanix.android.base.BaseClickEvent;

public class TrackClickEvent extends BaseClickEvent {
    public TrackClickEvent(int position, int clickEventType) {
        super(position, clickEventType);
    }
}
