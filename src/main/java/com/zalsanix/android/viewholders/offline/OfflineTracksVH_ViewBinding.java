/*
 * ButterKnife binding for OfflineTracksVH: it looks up all five annotated views by id when built
 * and clears them on unbind.
 */
package com.zalsanix.android.viewholders.offline;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class OfflineTracksVH_ViewBinding implements Unbinder {
  private OfflineTracksVH target;

  /**
   * Each lookup throws if its id is missing from source or has another view type, so the row
   * layout must provide all five.
   */
  public OfflineTracksVH_ViewBinding(OfflineTracksVH target, View source) {
    this.target = target;

    target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
    target.mImgMoreActions = Utils.findRequiredViewAsType(source, R.id.imgMoreActions, "field 'mImgMoreActions'", AppCompatImageView.class);
    target.mTxtSongName = Utils.findRequiredViewAsType(source, R.id.txtSongName, "field 'mTxtSongName'", AppCompatTextView.class);
    target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'mRlContent'", RelativeLayout.class);
  }

  /**
   * Clears target first and then the fields. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    OfflineTracksVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSongCover = null;
    target.mImgMoreActions = null;
    target.mTxtSongName = null;
    target.mTxtArtistName = null;
    target.mRlContent = null;
  }
}
