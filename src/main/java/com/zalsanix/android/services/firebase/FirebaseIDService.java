/*
 * Runs when Firebase refreshes the instance ID token: it reads the new token from
 * FirebaseInstanceId, logs it under the tag FirebaseIDService, and hands it to sendTokenToServer.
 */
package com.zalsanix.android.services.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("FirebaseIDService", "Refreshed token: " + refreshedToken);

        sendTokenToServer(refreshedToken);
    }

    private void sendTokenToServer(String token) {
    }
}
