/*
 * Adapts ResultReceiver to DownloadResultCallback: each result delivered on the given Handler is
 * passed on to the listener with its code and Bundle unchanged.
 */
package com.zalsanix.android.downloader;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class CallbackResultReceiver extends ResultReceiver {

    private DownloadResultCallback listener;

    public CallbackResultReceiver(Handler mHandler, DownloadResultCallback listener) {
        super(mHandler);
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // A null listener is allowed, and results are then dropped after the base handling.
        if (listener != null) {
            listener.onResult(resultCode, resultData);
        }
    }

}
