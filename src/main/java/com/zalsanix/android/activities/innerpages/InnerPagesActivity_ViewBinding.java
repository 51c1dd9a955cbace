/*
 * Connects InnerPagesActivity's four view fields to views found under the source view and wires
 * the imgBack click to onViewClicked through a debouncing listener. unbind reverses this exactly
 * once: it nulls the fields and the click listener and marks the binding cleared, so a second call
 * throws IllegalStateException.
 */
package com.zalsanix.android.activities.innerpages;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class InnerPagesActivity_ViewBinding implements Unbinder {
    private InnerPagesActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are nulled.
     */
    private View imgBackView;

    public InnerPagesActivity_ViewBinding(final InnerPagesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or has another view type.
        target.mTvWebTitle = Utils.findRequiredViewAsType(source, R.id.tvWebTitle, "field 'mTvWebTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", AppCompatImageView.class);
        imgBackView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst triggers onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWvInnerPageActivity = Utils.findRequiredViewAsType(source, R.id.wvInnerPageActivity, "field 'mWvInnerPageActivity'", WebView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; the null target
        // is what makes a second unbind throw.
        InnerPagesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWebTitle = null;
        target.mImgBack = null;
        target.mToolbar = null;
        target.mWvInnerPageActivity = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
