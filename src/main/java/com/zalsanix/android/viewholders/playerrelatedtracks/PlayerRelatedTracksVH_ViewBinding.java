package com.zalsanix.android.viewholders.playerrelatedtracks;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlayerRelatedTracksVH_ViewBinding implements Unbinder {
  private PlayerRelatedTracksVH target;

  public PlayerRelatedTracksVH_ViewBinding(PlayerRelatedTracksVH target, View source) {
    this.target = target;

    target.mImgSongCover = b_2.a(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
    target.mImgMoreActions = b_2.a(source, R.id.imgMoreActions, "field 'mImgMoreActions'", AppCompatImageView.class);
    target.mTxtSongName = b_2.a(source, R.id.txtSongName, "field 'mTxtSongName'", AppCompatTextView.class);
    target.mTxtArtistName = b_2.a(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
    target.mRlContent = b_2.a(source, R.id.rlContent, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayerRelatedTracksVH target = this.target;
    // unbind may be called only once. target is cleared first so that a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mImgSongCover = null;
    target.mImgMoreActions = null;
    target.mTxtSongName = null;
    target.mTxtArtistName = null;
    target.mRlContent = null;
  }
}
