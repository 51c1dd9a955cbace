package com.zalsanix.android.viewholders.comment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

/**
 * Looks up each bound view by id and assigns it to the matching field of the target.
 */
public class CommentVH_ViewBinding implements Unbinder {
  private CommentVH target;

  public CommentVH_ViewBinding(CommentVH target, View source) {
    this.target = target;

    target.imgUserAvatar = b_2.a(source, R.id.imgUserAvatar, "field 'imgUserAvatar'", SimpleDraweeView.class);
    target.txtUserName = b_2.a(source, R.id.txtUserName, "field 'txtUserName'", AppCompatTextView.class);
    target.txtReleaseDate = b_2.a(source, R.id.txtReleaseDate, "field 'txtReleaseDate'", AppCompatTextView.class);
    target.imgLike = b_2.a(source, R.id.imgLike, "field 'imgLike'", AppCompatImageView.class);
    target.txtLike = b_2.a(source, R.id.txtLike, "field 'txtLike'", AppCompatTextView.class);
    target.imgUnlike = b_2.a(source, R.id.imgUnlike, "field 'imgUnlike'", AppCompatImageView.class);
    target.txtUnlike = b_2.a(source, R.id.txtUnlike, "field 'txtUnlike'", AppCompatTextView.class);
    target.txtContent = b_2.a(source, R.id.txtContent, "field 'txtContent'", AppCompatTextView.class);
    target.llUnlike = b_2.a(source, R.id.llUnlike, "field 'llUnlike'", LinearLayout.class);
    target.llLike = b_2.a(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call throws, because target has already been cleared.
   */
  @Override
  public void unbind() {
    CommentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later call fails at the check above rather than nulling the
    // fields again.
    this.target = null;

    // Nulling every view field means the holder no longer references the row's views.
    target.imgUserAvatar = null;
    target.txtUserName = null;
    target.txtReleaseDate = null;
    target.imgLike = null;
    target.txtLike = null;
    target.imgUnlike = null;
    target.txtUnlike = null;
    target.txtContent = null;
    target.llUnlike = null;
    target.llLike = null;
  }
}
