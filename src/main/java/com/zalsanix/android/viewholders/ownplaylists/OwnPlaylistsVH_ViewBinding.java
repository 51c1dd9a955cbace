/*
 * ButterKnife binding for OwnPlaylistsVH: it looks up the eight annotated views when built and
 * nulls all of them on unbind.
 */
package com.zalsanix.android.viewholders.ownplaylists;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class OwnPlaylistsVH_ViewBinding implements Unbinder {
  private OwnPlaylistsVH target;

  /**
   * Fields are assigned in a fixed order, and the first missing or wrongly typed id throws before
   * the rest are set.
   */
  public OwnPlaylistsVH_ViewBinding(OwnPlaylistsVH target, View source) {
    this.target = target;

    target.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtPlaylistTrackCount = Utils.findRequiredViewAsType(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
    // The cover grid container and its four image views must all exist in the layout, even for
    // playlists with fewer than four tracks.
    target.mRlPlaylistCover = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCover, "field 'mRlPlaylistCover'", RelativeLayout.class);
    target.mImgPlaylistCover1 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover1, "field 'mImgPlaylistCover1'", SimpleDraweeView.class);
    target.mImgPlaylistCover2 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover2, "field 'mImgPlaylistCover2'", SimpleDraweeView.class);
    target.mImgPlaylistCover3 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover3, "field 'mImgPlaylistCover3'", SimpleDraweeView.class);
    target.mImgPlaylistCover4 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover4, "field 'mImgPlaylistCover4'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    OwnPlaylistsVH target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPlaylistCover = null;
    target.mTxtPlaylistName = null;
    target.mTxtPlaylistTrackCount = null;
    target.mRlPlaylistCover = null;
    target.mImgPlaylistCover1 = null;
    target.mImgPlaylistCover2 = null;
    target.mImgPlaylistCover3 = null;
    target.mImgPlaylistCover4 = null;
  }
}
