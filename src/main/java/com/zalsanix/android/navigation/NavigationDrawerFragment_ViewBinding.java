/*
 * Connects NavigationDrawerFragment's annotated fields and click methods to views in its inflated
 * layout. The constructor looks up each required view by id, stores it in the fragment and
 * attaches debounced click listeners to the three clickable views. unbind reverses all of this and
 * may run only once.
 */
package com.zalsanix.android.navigation;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the binding as cleared.
     */
    private NavigationDrawerFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can still detach their listeners after
     * clearing those fields.
     */
    private View imageProfileView;
    private View loginGmailView;
    private View userView;

    public NavigationDrawerFragment_ViewBinding(NavigationDrawerFragment target, View source) {
        this.target = target;

        View view;
        target.mRvDrawer = Utils.findRequiredViewAsType(source, R.id.rvDrawer, "field 'mRvDrawer'", RecyclerView.class);
        // Fetched as a plain View first, so the same reference can both take a listener and be
        // cast into the typed field.
        view = Utils.findRequiredView(source, R.id.imgProfile, "field 'mImgProfile' and method 'onImageProfileClicked'");
        target.mImgProfile = Utils.castView(view, R.id.imgProfile, "field 'mImgProfile'", SimpleDraweeView.class);
        imageProfileView = view;
        // DebouncingOnClickListener drops a click that comes right after one it has just handled,
        // so a double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageProfileClicked();
            }
        });
        target.mTxtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'mTxtProfileName'", AppCompatTextView.class);
        target.mTxtProfileEmail = Utils.findRequiredViewAsType(source, R.id.txtProfileEmail, "field 'mTxtProfileEmail'", AppCompatTextView.class);
        target.mTxtAppVersion = Utils.findRequiredViewAsType(source, R.id.txtAppVersion, "field 'mTxtAppVersion'", AppCompatTextView.class);
        target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rlUserInfo, "field 'mRlUserInfo'", RelativeLayout.class);
        // mTxtLogin is bound as a field only; no listener is attached to it.
        target.mTxtLogin = Utils.findRequiredViewAsType(source, R.id.txtLogin, "field 'mTxtLogin'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.txtLoginWithGmail, "field 'mTxtLoginWithGmail' and method 'onViewClicked'");
        target.mTxtLoginWithGmail = Utils.castView(view, R.id.txtLoginWithGmail, "field 'mTxtLoginWithGmail'", AppCompatTextView.class);
        loginGmailView = view;
        // Both this view and viewUser call onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'mRlLogin'", LinearLayout.class);
        // viewUser is stored as a plain View with no cast, matching the fragment's View field.
        view = Utils.findRequiredView(source, R.id.viewUser, "field 'mViewUser' and method 'onViewClicked'");
        target.mViewUser = view;
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NavigationDrawerFragment target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding references to views after unbind.
        target.mRvDrawer = null;
        target.mImgProfile = null;
        target.mTxtProfileName = null;
        target.mTxtProfileEmail = null;
        target.mTxtAppVersion = null;
        target.mRlUserInfo = null;
        target.mTxtLogin = null;
        target.mTxtLoginWithGmail = null;
        target.mRlLogin = null;
        target.mViewUser = null;

        // Removing the listeners stops the views from keeping the fragment reachable through their
        // click callbacks.
        imageProfileView.setOnClickListener(null);
        imageProfileView = null;
        loginGmailView.setOnClickListener(null);
        loginGmailView = null;
        userView.setOnClickListener(null);
        userView = null;
    }
}
