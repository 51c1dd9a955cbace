/*
 * Keeps Robolectric's recorded toast from makeText. For an app whose target SDK is below 30 (R),
 * it also sets the text view that ToastPresenter builds, so code that restyles the toast's view
 * finds one.
 */
package com.zalsanix.android.host;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The Android host's part: for an app that targets an SDK below 30 (this one targets 28) Android
 * gives a text toast its own view, which the app restyles; Robolectric's toast has none. This one
 * adds the view Android builds, and keeps Robolectric's record of the toasts shown.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // At target SDK 30 and above, the toast keeps no view, as Robolectric leaves it.
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            toast.setView(ToastPresenter.getTextToastView(context, text));
        }
        return toast;
    }
}
