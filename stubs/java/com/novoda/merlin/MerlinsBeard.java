// Stand-in (stubs/): part of the replacement for Novoda Merlin (connectivity), which is not served.
// Answers from ConnectivityManager.getActiveNetworkInfo() (no host is pinged).
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MerlinsBeard {
    private final ConnectivityManager connectivityManager;

    MerlinsBeard(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        return isConnected(connectivityManager);
    }

    static boolean isConnected(ConnectivityManager cm) {
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static class Builder {
        public MerlinsBeard build(Context context) {
            return new MerlinsBeard(context);
        }
    }
}
