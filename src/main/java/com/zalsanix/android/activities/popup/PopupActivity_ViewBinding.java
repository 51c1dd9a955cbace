/*
 * Binds PopupActivity's eight views by id and sends clicks on the close icon and the show area to
 * onViewClicked; unbind clears the fields and listeners and may run only once.
 */
package com.zalsanix.android.activities.popup;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PopupActivity_ViewBinding implements Unbinder {
    private PopupActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields are nulled.
     */
    private View viewImgClose;
    private View viewLlShow;

    public PopupActivity_ViewBinding(final PopupActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type and
        // names the field in the message, so layout mismatches surface as soon as the activity
        // binds.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", AppCompatTextView.class);
        target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'mTxtDescription'", AppCompatTextView.class);
        target.mBtnNotificationShow = Utils.findRequiredViewAsType(source, R.id.btnNotificationShow, "field 'mBtnNotificationShow'", AppCompatTextView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'mRlContent'", RelativeLayout.class);
        target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'mImgCover'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
        target.mImgClose = Utils.castView(view, R.id.imgClose, "field 'mImgClose'", AppCompatImageView.class);
        viewImgClose = view;
        // Debounced: further clicks are ignored until the main thread re-enables them, so a double
        // tap on close or show reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity's onViewClicked tells this view apart from imgClose by its id.
        view = Utils.findRequiredView(source, R.id.llShow, "field 'mLlShow' and method 'onViewClicked'");
        target.mLlShow = Utils.castView(view, R.id.llShow, "field 'mLlShow'", LinearLayout.class);
        viewLlShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PopupActivity target = this.target;
        // The target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtDescription = null;
        target.mBtnNotificationShow = null;
        target.mRlContent = null;
        target.mImgBackground = null;
        target.mImgCover = null;
        target.mImgClose = null;
        target.mLlShow = null;

        // Detaching the listeners drops the views' references to the activity, which the anonymous
        // listeners hold.
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewLlShow.setOnClickListener(null);
        viewLlShow = null;
    }
}
