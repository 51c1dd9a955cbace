/*
 * Click event for a related track row: the row position plus an action code chosen by the sender.
 */
package com.zalsanix.android.viewholders.relatedtrackoffline;

import com.zalsanix.android.base.BaseClickEvent;

public class RelatedTrackOfflineEvent extends BaseClickEvent {
    public RelatedTrackOfflineEvent(int pos, int action) {
        super(pos, action);
    }
}
