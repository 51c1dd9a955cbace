/*
 * ButterKnife binding for TrackVH: it fills the holder's three view fields from the row and nulls
 * them again on unbind.
 */
package com.zalsanix.android.viewholders.home.track;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class TrackVH_ViewBinding implements Unbinder {
  private TrackVH target;

  public TrackVH_ViewBinding(TrackVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type. The quoted field
    // name goes into that error message.
    target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
    target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
    target.mTxtSongName = Utils.findRequiredViewAsType(source, R.id.txtSongName, "field 'mTxtSongName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TrackVH target = this.target;
    // A second unbind call fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSongCover = null;
    target.mTxtArtistName = null;
    target.mTxtSongName = null;
  }
}
