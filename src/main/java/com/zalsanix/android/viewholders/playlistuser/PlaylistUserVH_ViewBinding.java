/*
 * Connects the three view fields of PlaylistUserVH to the views with matching ids inside a row,
 * and releases them again on unbind.
 */
package com.zalsanix.android.viewholders.playlistuser;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class PlaylistUserVH_ViewBinding implements Unbinder {
  private PlaylistUserVH target;

  /**
   * Each lookup is required and throws if its id is missing from source or the view has another
   * type, so the row layout must contain all three views.
   */
  public PlaylistUserVH_ViewBinding(PlaylistUserVH target, View source) {
    this.target = target;

    target.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtPlaylistTrackCount = Utils.findRequiredViewAsType(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlaylistUserVH target = this.target;
    // unbind may run only once: the first call sets target to null before clearing the fields, so
    // a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImgPlaylistCover = null;
    target.mTxtPlaylistName = null;
    target.mTxtPlaylistTrackCount = null;
  }
}
