/*
 * ButterKnife binding that finds every view LyricActivity declares with @BindView, writes it into
 * the matching field, and wires the three clickable views to onViewClicked. The constructor runs
 * during ButterKnife.bind. unbind() reverses the work by nulling every field and detaching the
 * click listeners, and it may run only once. All lookups use the required variants, so a layout
 * missing any listed id throws during binding and names the field in the message.
 */
package com.zalsanix.android.activities.lyric;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.views.MediaPlayerView;

public class LyricActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private LyricActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View imgBackView;

  private View imgCopyView;

  private View txtSendLyricView;

  public LyricActivity_ViewBinding(final LyricActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain View first, so the same reference can be cast into the
    // field and also receive the listener. The description string names both the field and the
    // method in any error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", AppCompatImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCopy, "field 'mImgCopy' and method 'onViewClicked'");
    target.mImgCopy = Utils.castView(view, R.id.imgCopy, "field 'mImgCopy'", AppCompatImageView.class);
    imgCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which finds and casts in one step.
    // viewDivider is fetched without a cast because its field is a plain View.
    target.mImgLyrics = Utils.findRequiredViewAsType(source, R.id.imgLyrics, "field 'mImgLyrics'", AppCompatImageView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mLlDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'mLlDetails'", LinearLayout.class);
    target.mWvDetails = Utils.findRequiredViewAsType(source, R.id.wvDetails, "field 'mWvDetails'", WebView.class);
    target.mWvLyric = Utils.findRequiredViewAsType(source, R.id.wvLyric, "field 'mWvLyric'", WebView.class);
    target.mLlLyricsAvailable = Utils.findRequiredViewAsType(source, R.id.llLyricsAvailable, "field 'mLlLyricsAvailable'", LinearLayout.class);
    target.mEdtLyrics = Utils.findRequiredViewAsType(source, R.id.edtLyrics, "field 'mEdtLyrics'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txtSendLyric, "field 'mTxtSendLyric' and method 'onViewClicked'");
    target.mTxtSendLyric = Utils.castView(view, R.id.txtSendLyric, "field 'mTxtSendLyric'", AppCompatTextView.class);
    txtSendLyricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlEmptyLyric = Utils.findRequiredViewAsType(source, R.id.llEmptyLyric, "field 'mLlEmptyLyric'", LinearLayout.class);
    target.mLlLyrics = Utils.findRequiredViewAsType(source, R.id.llLyrics, "field 'mLlLyrics'", LinearLayout.class);
    target.mMediaPlayerView = Utils.findRequiredViewAsType(source, R.id.mediaPlayerView, "field 'mMediaPlayerView'", MediaPlayerView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'mRlContent'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
    target.mNsvLyric = Utils.findRequiredViewAsType(source, R.id.nsvLyric, "field 'mNsvLyric'", NestedScrollView.class);
    target.mImgLyric = Utils.findRequiredViewAsType(source, R.id.imgLyric, "field 'mImgLyric'", AppCompatImageView.class);
    target.mImgDetail = Utils.findRequiredViewAsType(source, R.id.imgDetail, "field 'mImgDetail'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LyricActivity target = this.target;
    // A second unbind throws here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mImgCopy = null;
    target.mImgLyrics = null;
    target.mRlToolbar = null;
    target.mViewDivider = null;
    target.mLlDetails = null;
    target.mWvDetails = null;
    target.mWvLyric = null;
    target.mLlLyricsAvailable = null;
    target.mEdtLyrics = null;
    target.mTxtSendLyric = null;
    target.mLlEmptyLyric = null;
    target.mLlLyrics = null;
    target.mMediaPlayerView = null;
    target.mRlContent = null;
    target.mToolbar = null;
    target.mImgBackground = null;
    target.mNsvLyric = null;
    target.mImgLyric = null;
    target.mImgDetail = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
    txtSendLyricView.setOnClickListener(null);
    txtSendLyricView = null;
  }
}
