/*
 * Binds ProfileActivity's annotated view fields and its onViewClicked handler to views found under
 * source, following the activity's @BindView and @OnClick ids. The constructor looks up every
 * required view by id and casts it when the field needs a specific type. For the five clickable
 * views, it keeps a reference and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses this: it nulls the activity's fields, detaches those
 * listeners and drops the kept references. A second call fails because target is already null.
 */
package com.zalsanix.android.activities.profile;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which then uses that null to reject a second call.
   */
  private ProfileActivity target;

  /**
   * This and the next four view fields are held only so that unbind can detach their click
   * listeners.
   */
  private View imgToolbarBackView;

  private View imgToolbarProfileSettingView;

  private View imgCancelView;

  private View imgConfirmView;

  private View rlAvatarView;

  /**
   * Each findRequiredView call fails with the quoted field description when the layout lacks the
   * id, so a missing view surfaces when the binding is built.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
    target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'", ImageView.class);
    imgToolbarBackView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // onViewClicked, where the id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.imgToolbarAvatar, "field 'mImgToolbarAvatar'", SimpleDraweeView.class);
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'", TextView.class);
    target.mTxtToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarSubTitle, "field 'mTxtToolbarSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgToolbarProfileSetting, "field 'mImgToolbarProfileSetting' and method 'onViewClicked'");
    target.mImgToolbarProfileSetting = Utils.castView(view, R.id.imgToolbarProfileSetting, "field 'mImgToolbarProfileSetting'", ImageView.class);
    imgToolbarProfileSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'mRlTop'", LinearLayout.class);
    target.mVpProfile = Utils.findRequiredViewAsType(source, R.id.vpProfile, "field 'mVpProfile'", CustomViewPager.class);
    target.mTlProfile = Utils.findRequiredViewAsType(source, R.id.tlProfile, "field 'mTlProfile'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.imgCancel, "field 'mImgCancel' and method 'onViewClicked'");
    target.mImgCancel = Utils.castView(view, R.id.imgCancel, "field 'mImgCancel'", AppCompatImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgConfirm, "field 'mImgConfirm' and method 'onViewClicked'");
    target.mImgConfirm = Utils.castView(view, R.id.imgConfirm, "field 'mImgConfirm'", AppCompatImageView.class);
    imgConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'mEdtUserName'", AppCompatEditText.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rlAvatar, "field 'mRlAvatar' and method 'onViewClicked'");
    target.mRlAvatar = Utils.castView(view, R.id.rlAvatar, "field 'mRlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider and the edit overlay are plain View fields, so they are bound without a cast.
    target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mSlTop = Utils.findRequiredViewAsType(source, R.id.slTop, "field 'mSlTop'", SwipeLayout.class);
    target.mLlEditProfile = Utils.findRequiredViewAsType(source, R.id.llEditProfile, "field 'mLlEditProfile'", LinearLayout.class);
    target.mRlEditProfile = Utils.findRequiredViewAsType(source, R.id.rlEditProfile, "field 'mRlEditProfile'", RelativeLayout.class);
    target.mViewEditProfile = Utils.findRequiredView(source, R.id.viewEditProfile, "field 'mViewEditProfile'");
  }

  /**
   * Fails with an IllegalStateException if the bindings were already cleared.
   */
  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so a repeated call hits the check above.
    this.target = null;

    target.mImgToolbarBack = null;
    target.mImgToolbarAvatar = null;
    target.mTxtToolbarTitle = null;
    target.mTxtToolbarSubTitle = null;
    target.mImgToolbarProfileSetting = null;
    target.mToolbar = null;
    target.mRlTop = null;
    target.mVpProfile = null;
    target.mTlProfile = null;
    target.mImgCancel = null;
    target.mImgConfirm = null;
    target.mEdtUserName = null;
    target.mImgAvatar = null;
    target.mRlAvatar = null;
    target.mViewDivider = null;
    target.mSlTop = null;
    target.mLlEditProfile = null;
    target.mRlEditProfile = null;
    target.mViewEditProfile = null;

    // Removing the listeners stops the views from calling back into the released activity.
    imgToolbarBackView.setOnClickListener(null);
    imgToolbarBackView = null;
    imgToolbarProfileSettingView.setOnClickListener(null);
    imgToolbarProfileSettingView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
    imgConfirmView.setOnClickListener(null);
    imgConfirmView = null;
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
  }
}
