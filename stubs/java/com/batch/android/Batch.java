// Stand-in (stubs/): Batch push is a service that is not rebuilt; the called members do nothing.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;

public final class Batch {
    private Batch() {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }
}
