/*
 * Registers or unregisters a context with the default EventBus and sets App's ready flag to match.
 * The context's application context must be an App, or the cast throws ClassCastException. The
 * flag is set before register and cleared before unregister.
 */
package com.zalsanix.android.base;

import android.content.Context;

import com.zalsanix.android.app.App;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void registerEventBus(Context context) {
        App application = ((App) context.getApplicationContext());
        application.setReady(true);
        EventBus.getDefault().register(context);
    }

    public static void unregisterEventBus(Context context) {
        App application = ((App) context.getApplicationContext());
        application.setReady(false);
        EventBus.getDefault().unregister(context);
    }
}
