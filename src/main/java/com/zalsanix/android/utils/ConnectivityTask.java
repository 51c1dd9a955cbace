/*
 * Runs a connectivity check off the main thread: doInBackground builds a MerlinsBeard for the
 * application instance and returns its isConnected result, or false if anything throws.
 */
package com.zalsanix.android.utils;

import android.os.AsyncTask;

import com.novoda.merlin.MerlinsBeard;
import com.zalsanix.android.app.App;

public class ConnectivityTask extends AsyncTask {

    private MerlinsBeard merlin;

    @Override
    protected Object doInBackground(Object[] objects) {
        return isConnected();
    }

    protected Boolean isConnected(String... urls) {

        try {
            merlin = new MerlinsBeard.Builder()
                    .build(App.getInstance());

            return merlin.isConnected();
        } catch (Exception e) { }
        return false;
    }

}
