/*
 * Connects CommentsActivity to its inflated layout. The constructor finds each required view by id
 * in source, casts it to the field's type and stores it on target, failing if a view is missing or
 * of another type. The back, send and login-prompt views also get DebouncingOnClickListener
 * instances that forward to the activity's two onViewClicked overloads. Those three views are kept
 * in private fields so that unbind can detach their listeners. unbind clears every bound field and
 * listener, and it may run only once.
 */
package com.zalsanix.android.activities.comments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewImgToolbarBack;

  private View viewImgSendComment;

  private View viewLlNeedLogin;

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
    target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'", ImageView.class);
    viewImgToolbarBack = view;
    // The back and send views share the View-taking onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.imgToolbarAvatar, "field 'mImgToolbarAvatar'", SimpleDraweeView.class);
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'", AppCompatTextView.class);
    target.mTxtToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarSubTitle, "field 'mTxtToolbarSubTitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'mRvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgSendComment, "field 'mImgSendComment' and method 'onViewClicked'");
    target.mImgSendComment = Utils.castView(view, R.id.imgSendComment, "field 'mImgSendComment'", AppCompatImageView.class);
    viewImgSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'mEdtComment'", AppCompatEditText.class);
    target.mRlSendComment = Utils.findRequiredViewAsType(source, R.id.rlSendComment, "field 'mRlSendComment'", RelativeLayout.class);
    target.mPBarLoading = Utils.findRequiredViewAsType(source, R.id.pBarLoading, "field 'mPBarLoading'", ProgressBar.class);
    target.mRlSendCommentView = Utils.findRequiredViewAsType(source, R.id.rlSendCommentView, "field 'mRlSendCommentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llNeedLogin, "field 'mLlNeedLogin' and method 'onViewClicked'");
    target.mLlNeedLogin = Utils.castView(view, R.id.llNeedLogin, "field 'mLlNeedLogin'", LinearLayout.class);
    viewLlNeedLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The login prompt calls the no-argument overload, which opens LoginActivity while the
        // user is logged out.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackground = null;
    target.mImgToolbarBack = null;
    target.mImgToolbarAvatar = null;
    target.mTxtToolbarTitle = null;
    target.mTxtToolbarSubTitle = null;
    target.mToolbar = null;
    target.mViewDivider = null;
    target.mRvComments = null;
    target.mImgSendComment = null;
    target.mEdtComment = null;
    target.mRlSendComment = null;
    target.mPBarLoading = null;
    target.mRlSendCommentView = null;
    target.mLlNeedLogin = null;

    // Removing the listeners drops their references to target, and the view fields are then
    // cleared too.
    viewImgToolbarBack.setOnClickListener(null);
    viewImgToolbarBack = null;
    viewImgSendComment.setOnClickListener(null);
    viewImgSendComment = null;
    viewLlNeedLogin.setOnClickListener(null);
    viewLlNeedLogin = null;
  }
}
