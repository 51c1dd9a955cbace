/*
 * Event type for the promotion slider; its only constructor fixes position and action code at 0.
 */
package com.zalsanix.android.viewholders.playlistsSlider;

import com.zalsanix.android.base.BaseClickEvent;

public class PlaylistSliderEvent extends BaseClickEvent {
    protected PlaylistSliderEvent() {
        super(0, 0);
    }
}
