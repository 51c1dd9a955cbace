package com.zalsanix.android.search;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Test host only: the app targets SDK 28, where a text toast still carries its message view
 * (AppUtils.showToast restyles it); Robolectric's SDK 35 leaves the view out, so this shadow gives
 * it back.
 */
@Implements(Toast.class)
public class TargetSdkToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText(text);
        toast.setView(message);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }
}
