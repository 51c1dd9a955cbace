package com.zalsanix.android.viewholders.playlistadmin;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlaylistAdminVH_ViewBinding implements Unbinder {
  private PlaylistAdminVH target;

  public PlaylistAdminVH_ViewBinding(PlaylistAdminVH target, View source) {
    this.target = target;

    target.mImgPlaylistCover = b_2.a(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mImgPlaylistCoverOverlay = b_2.a(source, R.id.imgPlaylistCoverOverlay, "field 'mImgPlaylistCoverOverlay'", SimpleDraweeView.class);
    target.mTxtPlaylistName = b_2.a(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtPlaylistTrackCount = b_2.a(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlaylistAdminVH target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPlaylistCover = null;
    target.mImgPlaylistCoverOverlay = null;
    target.mTxtPlaylistName = null;
    target.mTxtPlaylistTrackCount = null;
  }
}
