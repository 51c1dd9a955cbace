package com.zalsanix.android.viewholders.playlistuser;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

/**
 * Looks up the holder's three views by id, each with its expected type.
 */
public class PlaylistUserVH_ViewBinding implements Unbinder {
  private PlaylistUserVH target;

  public PlaylistUserVH_ViewBinding(PlaylistUserVH target, View source) {
    this.target = target;

    target.mImgPlaylistCover = b_2.a(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mTxtPlaylistName = b_2.a(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtPlaylistTrackCount = b_2.a(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlaylistUserVH target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped before the fields are cleared, so a repeated unbind hits the
    // check above.
    this.target = null;

    // Nulling the fields releases the holder's references to the bound views.
    target.mImgPlaylistCover = null;
    target.mTxtPlaylistName = null;
    target.mTxtPlaylistTrackCount = null;
  }
}
