/*
 * Connects LoginActivity's two view fields to views under the source view and wires the llSignIn
 * click to onViewClicked through a debouncing listener. unbind clears the fields and the listener
 * once; a second call throws IllegalStateException.
 */
package com.zalsanix.android.activities.login;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are nulled.
     */
    private View llSignInView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method, if llSignIn is missing from the layout.
        view = Utils.findRequiredView(source, R.id.llSignIn, "field 'mLlSignIn' and method 'onViewClicked'");
        target.mLlSignIn = Utils.castView(view, R.id.llSignIn, "field 'mLlSignIn'", LinearLayout.class);
        llSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'mTxtVersion'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; the null target
        // is what makes a second unbind throw.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSignIn = null;
        target.mTxtVersion = null;

        llSignInView.setOnClickListener(null);
        llSignInView = null;
    }
}
