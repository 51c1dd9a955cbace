// Stand-in (stubs/): Firebase instance-id is a service that is not rebuilt. getToken() returns a
// token generated locally on first use and kept (in the "firebase_iid_standin" preferences of the
// running application, else in memory). As Firebase does, a newly made token is announced to the
// app's own FirebaseInstanceIdService(s) (manifest intent filter action
// "com.google.firebase.INSTANCE_ID_EVENT"): each is created, gets onCreate(), onTokenRefresh(),
// onDestroy() on the calling thread. deleteInstanceId() drops the token, so the next getToken()
// makes (and announces) a new one.
package com.google.firebase.iid;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.lang.reflect.Method;
import java.util.UUID;

public class FirebaseInstanceId {
    public static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Firebase, whose getToken() can return null while it fetches a token from its servers,
     * this stub makes a random local token at once, so the result is never null.
     */
    public synchronized String getToken() {
        if (token != null) return token;
        Context app = application();
        SharedPreferences prefs = app != null ? app.getSharedPreferences("firebase_iid_standin", Context.MODE_PRIVATE) : null;
        token = prefs != null ? prefs.getString("token", null) : null;
        if (token == null) {
            token = "local-" + UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) prefs.edit().putString("token", token).apply();
            if (app != null) announceRefresh(app);
        }
        return token;
    }

    /**
     * Firebase's deleteInstanceId() is a blocking network call declared to throw IOException, but
     * here it only clears the kept token and preferences and declares no checked exception.
     */
    public synchronized void deleteInstanceId() {
        token = null;
        Context app = application();
        if (app != null) app.getSharedPreferences("firebase_iid_standin", Context.MODE_PRIVATE).edit().clear().apply();
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void announceRefresh(Context context) {
        Intent probe = new Intent(ACTION_INSTANCE_ID_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(probe, 0)) {
            try {
                FirebaseInstanceIdService service = (FirebaseInstanceIdService) Class.forName(info.serviceInfo.name).newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, context.getApplicationContext());
                service.onCreate();
                service.onTokenRefresh();
                service.onDestroy();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
