/*
 * ViewState subtype whose only constructor, which is protected, always passes 0 to ViewState.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import com.zalsanix.android.base.ViewState;

public class SinglePlaylistOfflineBase extends ViewState {

    protected SinglePlaylistOfflineBase() {
        super(0);
    }

}
