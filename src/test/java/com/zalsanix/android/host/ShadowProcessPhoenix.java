/*
 * Stands in for ProcessPhoenix's restart under Robolectric. triggerRebirth launches the restart
 * activity in a new task with the given intents, and finishes the caller when it is an activity.
 * The JVM keeps running, so a test goes on against the restarted screens.
 */
package com.zalsanix.android.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Android host's part: ProcessPhoenix restarts the app by starting its restart activity
 * (extra "phoenix_restart_intents", the launcher intent) and then ending the process with
 * Runtime.exit. Under Robolectric the process is the test JVM, so here the restart activity is
 * started (and the calling activity finished) as ProcessPhoenix does, without ending the JVM.
 */
@Implements(value = ProcessPhoenix.class, isInAndroidSdk = false)
public class ShadowProcessPhoenix {
    @Implementation
    protected static void triggerRebirth(Context context, Intent... nextIntents) {
        // The varargs are copied into an ArrayList because putParcelableArrayListExtra accepts
        // only that type.
        context.startActivity(new Intent(context, ProcessPhoenix.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putParcelableArrayListExtra("phoenix_restart_intents", new ArrayList<>(Arrays.asList(nextIntents))));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
