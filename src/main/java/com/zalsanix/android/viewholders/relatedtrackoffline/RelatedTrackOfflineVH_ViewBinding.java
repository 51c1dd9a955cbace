/*
 * Connects the five view fields of RelatedTrackOfflineVH to the views with matching ids in a row,
 * and clears them on unbind.
 */
package com.zalsanix.android.viewholders.relatedtrackoffline;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class RelatedTrackOfflineVH_ViewBinding implements Unbinder {
  private RelatedTrackOfflineVH target;

  /**
   * Every lookup is required: a missing id or a view of another type throws. The row layout must
   * therefore contain all five views, including rlContent.
   */
  public RelatedTrackOfflineVH_ViewBinding(RelatedTrackOfflineVH target, View source) {
    this.target = target;

    target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
    target.mImgMoreActions = Utils.findRequiredViewAsType(source, R.id.imgMoreActions, "field 'mImgMoreActions'", AppCompatImageView.class);
    target.mTxtSongName = Utils.findRequiredViewAsType(source, R.id.txtSongName, "field 'mTxtSongName'", AppCompatTextView.class);
    target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RelatedTrackOfflineVH target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mImgSongCover = null;
    target.mImgMoreActions = null;
    target.mTxtSongName = null;
    target.mTxtArtistName = null;
    target.mRlContent = null;
  }
}
