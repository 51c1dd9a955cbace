// Stand-in (stubs/): Firebase instance-id is a service that is not rebuilt (the served versions lack
// this class). A plain Service whose onTokenRefresh() hook the app overrides; FirebaseInstanceId
// calls it when it makes a new token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
