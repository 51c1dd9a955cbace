/*
 * Empty view state for the download screen, always built with code 0.
 */
package com.zalsanix.android.activities.download;

import com.zalsanix.android.base.ViewState;

public class DownloadState extends ViewState {

    protected DownloadState() {
        super(0);
    }
}
