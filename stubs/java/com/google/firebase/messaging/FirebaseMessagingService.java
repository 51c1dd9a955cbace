// Stand-in (stubs/): Firebase messaging is a service that is not rebuilt. A plain Service whose
// onMessageReceived hook the app overrides; FirebaseMessaging.deliver() creates the app's subclass
// (found by its MESSAGING_EVENT intent filter in the manifest) and calls the hook.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
