/*
 * Butter Knife binding that looks up the row's five views by id and assigns them to the view
 * holder's fields, then sets them back to null on unbind.
 */
package com.zalsanix.android.viewholders.playerrelatedtracks;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlayerRelatedTracksVH_ViewBinding implements Unbinder {
  private PlayerRelatedTracksVH target;

  public PlayerRelatedTracksVH_ViewBinding(PlayerRelatedTracksVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the inflated
    // layout or the view has another type.
    target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
    target.mImgMoreActions = Utils.findRequiredViewAsType(source, R.id.imgMoreActions, "field 'mImgMoreActions'", AppCompatImageView.class);
    target.mTxtSongName = Utils.findRequiredViewAsType(source, R.id.txtSongName, "field 'mTxtSongName'", AppCompatTextView.class);
    target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayerRelatedTracksVH target = this.target;
    // A second unbind call throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the holder object is kept.
    target.mImgSongCover = null;
    target.mImgMoreActions = null;
    target.mTxtSongName = null;
    target.mTxtArtistName = null;
    target.mRlContent = null;
  }
}
