package com.zalsanix.android.utils;

import android.os.AsyncTask;

import com.novoda.merlin.aa;
import com.zalsanix.android.app.App;

public class ConnectivityTask extends AsyncTask {

    private aa merlin;

    @Override
    protected Object doInBackground(Object[] objects) {
        return isConnected((String[]) objects);
    }

    protected Boolean isConnected(String... urls) {

        // Any exception while building or querying is swallowed and reported as false, meaning not
        // connected.
        try {
            merlin = new aa.a_2()
                    .a(App.getInstance());

            return merlin.b();
        } catch (Exception e) { }
        return false;
    }

}
