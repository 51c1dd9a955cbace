/*
 * A ViewState subtype for the offline player whose only constructor passes 0 to ViewState.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.base.ViewState;

public class MusicPlayerOfflineNavigator extends ViewState{
    protected MusicPlayerOfflineNavigator() {
        super(0);
    }
}
