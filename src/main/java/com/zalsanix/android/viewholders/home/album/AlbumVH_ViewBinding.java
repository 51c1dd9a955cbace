/*
 * ButterKnife binding for AlbumVH: the constructor resolves six views from the row layout by id
 * and stores them in the holder's fields, and unbind() nulls them and drops the holder so a later
 * unbind call throws.
 */
package com.zalsanix.android.viewholders.home.album;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class AlbumVH_ViewBinding implements Unbinder {
    private AlbumVH target;

    public AlbumVH_ViewBinding(AlbumVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so both the
        // draggable and the grid album layouts must contain all six ids with these types.
        target.mImgCoverBack = Utils.findRequiredViewAsType(source, R.id.imgCoverBack, "field 'mImgCoverBack'", SimpleDraweeView.class);
        target.mImgCoverMiddle = Utils.findRequiredViewAsType(source, R.id.imgCoverMiddle, "field 'mImgCoverMiddle'", SimpleDraweeView.class);
        target.mImgCoverFront = Utils.findRequiredViewAsType(source, R.id.imgCoverFront, "field 'mImgCoverFront'", SimpleDraweeView.class);
        target.mTxtAlbumName = Utils.findRequiredViewAsType(source, R.id.txtAlbumName, "field 'mTxtAlbumName'", AppCompatTextView.class);
        target.mTxtAlbumArtistName = Utils.findRequiredViewAsType(source, R.id.txtAlbumArtistName, "field 'mTxtAlbumArtistName'", AppCompatTextView.class);
        // The star is bound as a ShadowLayout, so the imgStar id must sit on a view of that type.
        target.mImgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'mImgStar'", ShadowLayout.class);
    }

    @Override
    public void unbind() {
        AlbumVH target = this.target;
        // Guards against a second unbind: target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCoverBack = null;
        target.mImgCoverMiddle = null;
        target.mImgCoverFront = null;
        target.mTxtAlbumName = null;
        target.mTxtAlbumArtistName = null;
        target.mImgStar = null;
    }
}
