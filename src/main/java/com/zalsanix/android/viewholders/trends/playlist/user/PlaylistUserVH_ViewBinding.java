/*
 * Binds and clears the view fields of PlaylistUserVH. The constructor looks up each required view
 * by id in the source view and assigns it to the matching field of the target. unbind nulls those
 * fields and drops the target reference, so each binding can be cleared only once.
 */
package com.zalsanix.android.viewholders.trends.playlist.user;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlaylistUserVH_ViewBinding implements Unbinder {
  private PlaylistUserVH target;

  public PlaylistUserVH_ViewBinding(PlaylistUserVH target, View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when the id is absent from the
    // layout or the view has another type.
    target.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mImgPlaylistCoverOverlay = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCoverOverlay, "field 'mImgPlaylistCoverOverlay'", SimpleDraweeView.class);
    target.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtPlaylistTrackCount = Utils.findRequiredViewAsType(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
    target.mImgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'mImgStar'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    PlaylistUserVH target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPlaylistCover = null;
    target.mImgPlaylistCoverOverlay = null;
    target.mTxtPlaylistName = null;
    target.mTxtPlaylistTrackCount = null;
    target.mImgStar = null;
  }
}
