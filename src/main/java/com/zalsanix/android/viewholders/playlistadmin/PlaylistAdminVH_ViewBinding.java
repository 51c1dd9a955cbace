/*
 * Butter Knife binding that looks up the playlist row's four views by id and assigns them to the
 * view holder's fields, then clears them on unbind.
 */
package com.zalsanix.android.viewholders.playlistadmin;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlaylistAdminVH_ViewBinding implements Unbinder {
  private PlaylistAdminVH target;

  public PlaylistAdminVH_ViewBinding(PlaylistAdminVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or the view has the
    // wrong type.
    target.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mImgPlaylistCoverOverlay = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCoverOverlay, "field 'mImgPlaylistCoverOverlay'", SimpleDraweeView.class);
    target.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtPlaylistTrackCount = Utils.findRequiredViewAsType(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlaylistAdminVH target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even if the holder object stays alive.
    target.mImgPlaylistCover = null;
    target.mImgPlaylistCoverOverlay = null;
    target.mTxtPlaylistName = null;
    target.mTxtPlaylistTrackCount = null;
  }
}
