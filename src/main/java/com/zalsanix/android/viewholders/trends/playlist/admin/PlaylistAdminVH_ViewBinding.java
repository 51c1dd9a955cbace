package com.zalsanix.android.viewholders.trends.playlist.admin;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

/**
 * Assigns the five view fields of PlaylistAdminVH from views found by id under the given root, and
 * clears them again on unbind.
 */
public class PlaylistAdminVH_ViewBinding implements Unbinder {
    private PlaylistAdminVH target;

    public PlaylistAdminVH_ViewBinding(PlaylistAdminVH target, View source) {
        this.target = target;

        // If a view with that id is absent or has a different type, the lookup throws and names
        // the field in its message.
        target.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
        target.mImgPlaylistCoverOverlay = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCoverOverlay, "field 'mImgPlaylistCoverOverlay'", SimpleDraweeView.class);
        target.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
        target.mTxtPlaylistTrackCount = Utils.findRequiredViewAsType(source, R.id.txtPlaylistTrackCount, "field 'mTxtPlaylistTrackCount'", AppCompatTextView.class);
        // The star field is bound as a ShadowLayout, so the layout must declare that type for this
        // id.
        target.mImgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'mImgStar'", ShadowLayout.class);
    }

    @Override
    public void unbind() {
        PlaylistAdminVH target = this.target;
        // Unbind works once only. Because target is nulled on the next line, a second call ends
        // here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind all five fields are null, so a later bindData on the same holder would fail
        // on its first view access.
        target.mImgPlaylistCover = null;
        target.mImgPlaylistCoverOverlay = null;
        target.mTxtPlaylistName = null;
        target.mTxtPlaylistTrackCount = null;
        target.mImgStar = null;
    }
}
