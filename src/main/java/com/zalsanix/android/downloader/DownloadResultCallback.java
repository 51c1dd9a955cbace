/*
 * Receives a result code and data Bundle passed on by CallbackResultReceiver.
 */
package com.zalsanix.android.downloader;

import android.os.Bundle;

public interface DownloadResultCallback {
    void onResult(int resultCode, Bundle resultData);
}
