/*
 * View state for OfflineActivity with no fields. It passes 0 to ViewState.
 */
package com.zalsanix.android.activities.offline;

import com.zalsanix.android.base.ViewState;

public class OfflineActivityView extends ViewState {

    protected OfflineActivityView() {
        super(0);
    }

}
