/*
 * Tells whether the device currently has a connected network; the offline cache interceptor uses
 * it to decide whether to force cached responses.
 */
package com.zalsanix.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class ConnectivityHelper {

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the system service is unavailable, the method answers true, so callers treat an
        // unknown state as online.
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // A null active network means no network at all.
            return info != null && info.isConnected();
        }
        return true;
    }
}
