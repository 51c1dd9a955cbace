// Stand-in (stubs/): Firebase instance-id is a service that is not rebuilt. getToken() returns a
// token generated locally on first use and kept (in the "firebase_iid_standin" preferences of the
// running application, else in memory).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token != null) return token;
        SharedPreferences prefs = null;
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) prefs = app.getSharedPreferences("firebase_iid_standin", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException ignored) {
        }
        token = prefs != null ? prefs.getString("token", null) : null;
        if (token == null) {
            token = "local-" + UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
