// Stand-in (stubs/): Firebase messaging is a service that is not rebuilt.
//   - subscribeToTopic / unsubscribeFromTopic keep the topic set in memory (getSubscribedTopics()).
//   - send(message) / deliver(context, message) deliver a push to the app's own service: every
//     service of the app's package whose manifest intent filter has action
//     "com.google.firebase.MESSAGING_EVENT" is created (base context = the application), gets
//     onCreate(), onMessageReceived(message), onDestroy() on the calling thread. deliver returns
//     how many services got it (0 if the manifest declares none).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Any string is stored here, null included, whereas Firebase checks topic names against its
     * allowed pattern and rejects the others.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }

    /** Stand-in only: the topics subscribed so far in this process. */
    public Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(topics);
    }

    /** Delivers to the running application's messaging service(s). */
    public void send(RemoteMessage message) {
        // Firebase's send() sends an upstream message to its servers, whereas here the message
        // loops back into the app's own messaging services.
        try {
            deliver((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null), message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int deliver(Context context, RemoteMessage message) {
        Intent probe = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        int count = 0;
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(probe, 0)) {
            try {
                FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(info.serviceInfo.name).newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, context.getApplicationContext());
                service.onCreate();
                service.onMessageReceived(message);
                service.onDestroy();
                count++;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return count;
    }
}
