/*
 * Fills PlaylistUserOfflineVH's view fields by id from the given root view. ButterKnife.bind in
 * the holder's constructor finds this class by its name. unbind clears the same fields and may run
 * only once per binding.
 */
package com.zalsanix.android.viewholders.PlaylistUserOffline;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlaylistUserOfflineVH_ViewBinding implements Unbinder {
  private PlaylistUserOfflineVH target;

  public PlaylistUserOfflineVH_ViewBinding(PlaylistUserOfflineVH target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.mImgPlaylistCover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mTxtPlaylistName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtPlaylistTrackCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
    target.mRlPlaylistCover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlPlaylistCover, "field 'mRlPlaylistCover'", RelativeLayout.class);
    target.mImgPlaylistCover1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover1, "field 'mImgPlaylistCover1'", SimpleDraweeView.class);
    target.mImgPlaylistCover2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover2, "field 'mImgPlaylistCover2'", SimpleDraweeView.class);
    target.mImgPlaylistCover3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover3, "field 'mImgPlaylistCover3'", SimpleDraweeView.class);
    target.mImgPlaylistCover4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover4, "field 'mImgPlaylistCover4'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PlaylistUserOfflineVH target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field of the holder is null after this, so the holder must not bind rows again.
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
