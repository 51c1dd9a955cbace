/*
 * ButterKnife binding for ArtistVH: the constructor looks up the cover, name, follower count and
 * star views by id and stores them in the holder, and unbind clears them again.
 */
package com.zalsanix.android.viewholders.home.artist;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class ArtistVH_ViewBinding implements Unbinder {
    private ArtistVH target;

    public ArtistVH_ViewBinding(ArtistVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, so the layout
        // must contain all four views.
        target.mImgArtistCover = Utils.findRequiredViewAsType(source, R.id.imgArtistCover, "field 'mImgArtistCover'", SimpleDraweeView.class);
        target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
        target.mTxtArtistFollowersCount = Utils.findRequiredViewAsType(source, R.id.txtArtistFollowersCount, "field 'mTxtArtistFollowersCount'", AppCompatTextView.class);
        target.mImgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'mImgStar'", ShadowLayout.class);
    }

    @Override
    public void unbind() {
        ArtistVH target = this.target;
        // target serves as the bound flag, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgArtistCover = null;
        target.mTxtArtistName = null;
        target.mTxtArtistFollowersCount = null;
        target.mImgStar = null;
    }
}
