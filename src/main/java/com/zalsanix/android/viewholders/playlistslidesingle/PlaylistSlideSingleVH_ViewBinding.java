/*
 * Looks up each view the slide holder marks with @BindView by its resource id, assigns it to the
 * matching field, and nulls those fields on unbind. findRequiredViewAsType throws if a view is
 * absent or of the wrong type, naming the field in the message, so a layout that lacks any of
 * these ids fails when the holder is constructed.
 */
package com.zalsanix.android.viewholders.playlistslidesingle;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlaylistSlideSingleVH_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder's fields; set to null to mark the binding as cleared.
   */
  private PlaylistSlideSingleVH target;

  public PlaylistSlideSingleVH_ViewBinding(PlaylistSlideSingleVH target, View source) {
    this.target = target;

    target.mImgSliderCover = Utils.findRequiredViewAsType(source, R.id.imgSliderCover, "field 'mImgSliderCover'", SimpleDraweeView.class);
    target.mLlPlaylistFollow = Utils.findRequiredViewAsType(source, R.id.llPlaylistFollow, "field 'mLlPlaylistFollow'", LinearLayout.class);
    target.mTxtSliderFollow = Utils.findRequiredViewAsType(source, R.id.txtSliderFollow, "field 'mTxtSliderFollow'", AppCompatTextView.class);
    target.mTxtSliderFollowerCount = Utils.findRequiredViewAsType(source, R.id.txtSliderFollowerCount, "field 'mTxtSliderFollowerCount'", AppCompatTextView.class);
    target.mImgPlaylistAvatar = Utils.findRequiredViewAsType(source, R.id.imgPlaylistAvatar, "field 'mImgPlaylistAvatar'", SimpleDraweeView.class);
    target.mTxtSliderPlaylistTitle = Utils.findRequiredViewAsType(source, R.id.txtSliderPlaylistTitle, "field 'mTxtSliderPlaylistTitle'", AppCompatTextView.class);
    target.mTxtPlaylistTracksCount = Utils.findRequiredViewAsType(source, R.id.txtPlaylistTracksCount, "field 'mTxtPlaylistTracksCount'", AppCompatTextView.class);
    target.mTxtPlaylistTracks = Utils.findRequiredViewAsType(source, R.id.txtPlaylistTracks, "field 'mTxtPlaylistTracks'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlaylistSlideSingleVH target = this.target;
    // A second unbind throws instead of doing nothing, because the first one has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSliderCover = null;
    target.mLlPlaylistFollow = null;
    target.mTxtSliderFollow = null;
    target.mTxtSliderFollowerCount = null;
    target.mImgPlaylistAvatar = null;
    target.mTxtSliderPlaylistTitle = null;
    target.mTxtPlaylistTracksCount = null;
    target.mTxtPlaylistTracks = null;
  }
}
