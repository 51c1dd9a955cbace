/*
 * Connects SingleArtistActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each id, casts it to the field's type and assigns it; imgBack,
 * rlFollow and rlArtistFollow also get debounced click listeners that call onViewClicked, and
 * those three views are kept so unbind can detach them. unbind clears the target reference and
 * every field, and a second call throws.
 */
package com.zalsanix.android.activities.singleartist;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.utils.ArtistCollapsingImageLayout;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.views.CustomViewPager;

public class SingleArtistActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private SingleArtistActivity target;
    private View imgBackView;
    private View rlFollowView;
    private View rlArtistFollowView;

    public SingleArtistActivity_ViewBinding(SingleArtistActivity target, View source) {
        this.target = target;

        target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the layout;
        // the description string names the field and method for that message.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with a similar message on a
        // type mismatch.
        target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        // imgBack calls the no-argument onViewClicked, which goes back; the two follow views call
        // the View overload that switches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Fields without handlers are fetched and cast in one step by findRequiredViewAsType.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'mImgAvatar'", SimpleDraweeView.class);
        target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", TextView.class);
        target.mTlArtist = Utils.findRequiredViewAsType(source, R.id.tlArtist, "field 'mTlArtist'", SmartTabLayout.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", ControllableAppBarLayout.class);
        target.mVpArtist = Utils.findRequiredViewAsType(source, R.id.vpArtist, "field 'mVpArtist'", CustomViewPager.class);
        target.mCtlSingleArtist = Utils.findRequiredViewAsType(source, R.id.ctlSingleArtist, "field 'mCtlSingleArtist'", ArtistCollapsingImageLayout.class);
        target.mTxtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'mTxtFollow'", AppCompatImageView.class);
        target.mTxtFollowCount = Utils.findRequiredViewAsType(source, R.id.txtFollowCount, "field 'mTxtFollowCount'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rlFollow, "field 'mRlFollow' and method 'onViewClicked'");
        target.mRlFollow = Utils.castView(view, R.id.rlFollow, "field 'mRlFollow'", RelativeLayout.class);
        rlFollowView = view;
        // rlFollow shares the View overload with rlArtistFollow, so both arrive at the same
        // switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtArtistFollow = Utils.findRequiredViewAsType(source, R.id.txtArtistFollow, "field 'mTxtArtistFollow'", AppCompatTextView.class);
        target.mLlArtistFollow = Utils.findRequiredViewAsType(source, R.id.llArtistFollow, "field 'mLlArtistFollow'", LinearLayout.class);
        target.mLlArtistUnFollow = Utils.findRequiredViewAsType(source, R.id.llArtistUnFollow, "field 'mLlArtistUnFollow'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlArtistFollow, "field 'mRlArtistFollow' and method 'onViewClicked'");
        target.mRlArtistFollow = Utils.castView(view, R.id.rlArtistFollow, "field 'mRlArtistFollow'", RelativeLayout.class);
        rlArtistFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SingleArtistActivity target = this.target;
        // Guards against a second unbind, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to these views.
        target.mImgBackground = null;
        target.mImgBack = null;
        target.mToolbar = null;
        target.mImgAvatar = null;
        target.mTxtArtistName = null;
        target.mTlArtist = null;
        target.mAppBar = null;
        target.mVpArtist = null;
        target.mCtlSingleArtist = null;
        target.mTxtFollow = null;
        target.mTxtFollowCount = null;
        target.mRlFollow = null;
        target.mTxtArtistFollow = null;
        target.mLlArtistFollow = null;
        target.mLlArtistUnFollow = null;
        target.mRlArtistFollow = null;

        // Detaching the listeners drops their captured references to the activity, so the views no
        // longer reach it after unbind.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rlFollowView.setOnClickListener(null);
        rlFollowView = null;
        rlArtistFollowView.setOnClickListener(null);
        rlArtistFollowView = null;
    }
}
