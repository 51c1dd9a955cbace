/*
 * Looks up each of the ten views of a CommentVH row by id and stores it in the holder's matching
 * field, then clears them all again on unbind. Construction performs the lookup, and unbind may
 * run only once per binding.
 */
package com.zalsanix.android.viewholders.comment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class CommentVH_ViewBinding implements Unbinder {
  private CommentVH target;

  public CommentVH_ViewBinding(CommentVH target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source; the quoted text names the
    // field in the error raised when it is missing or of another type.
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.imgUserAvatar, "field 'imgUserAvatar'", SimpleDraweeView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AppCompatTextView.class);
    target.txtReleaseDate = Utils.findRequiredViewAsType(source, R.id.txtReleaseDate, "field 'txtReleaseDate'", AppCompatTextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", AppCompatImageView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txtLike, "field 'txtLike'", AppCompatTextView.class);
    target.imgUnlike = Utils.findRequiredViewAsType(source, R.id.imgUnlike, "field 'imgUnlike'", AppCompatImageView.class);
    target.txtUnlike = Utils.findRequiredViewAsType(source, R.id.txtUnlike, "field 'txtUnlike'", AppCompatTextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", AppCompatTextView.class);
    target.llUnlike = Utils.findRequiredViewAsType(source, R.id.llUnlike, "field 'llUnlike'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentVH target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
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
