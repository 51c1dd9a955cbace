/*
 * Looks up the four view fields of an ArtistAlbumsVH in the inflated row and sets them, then nulls
 * them again on unbind.
 */
package com.zalsanix.android.viewholders.artistalbums;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class ArtistAlbumsVH_ViewBinding implements Unbinder {
    private ArtistAlbumsVH target;

    public ArtistAlbumsVH_ViewBinding(ArtistAlbumsVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted field name goes into that error message.
        target.mImgCoverBack = Utils.findRequiredViewAsType(source, R.id.imgCoverBack, "field 'mImgCoverBack'", SimpleDraweeView.class);
        target.mImgCoverMiddle = Utils.findRequiredViewAsType(source, R.id.imgCoverMiddle, "field 'mImgCoverMiddle'", SimpleDraweeView.class);
        target.mImgCoverFront = Utils.findRequiredViewAsType(source, R.id.imgCoverFront, "field 'mImgCoverFront'", SimpleDraweeView.class);
        target.mTxtAlbumName = Utils.findRequiredViewAsType(source, R.id.txtAlbumName, "field 'mTxtAlbumName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ArtistAlbumsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call fails the null check above
        // instead of running again.
        this.target = null;

        target.mImgCoverBack = null;
        target.mImgCoverMiddle = null;
        target.mImgCoverFront = null;
        target.mTxtAlbumName = null;
    }
}
