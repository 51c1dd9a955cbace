package com.zalsanix.android.host;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The Android host's part: on the app's target SDK (28) a text toast from Toast.makeText carries
 * its own view, whose android.R.id.message text view the app restyles (AppUtils.showToast).
 * Robolectric's ShadowToast.makeText builds a toast without a view; this one gives it the message
 * view Android's text toast layout has. Text and showing are recorded as ShadowToast records them.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setText(text);
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText(text);
        FrameLayout view = new FrameLayout(context);
        view.addView(message);
        toast.setView(view);
        return toast;
    }
}
