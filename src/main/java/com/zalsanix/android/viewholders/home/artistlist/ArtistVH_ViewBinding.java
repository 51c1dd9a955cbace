/*
 * Assigns the two ArtistVH views, found by id in source, to the holder's fields, and unbind nulls
 * them again. The binding keeps its target only until the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.zalsanix.android.viewholders.home.artistlist;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class ArtistVH_ViewBinding implements Unbinder {
    private ArtistVH target;

    public ArtistVH_ViewBinding(ArtistVH target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or is not a SimpleDraweeView, and the quoted field
        // name appears in that message.
        target.mImgArtistCover = Utils.findRequiredViewAsType(source, R.id.imgArtistCover, "field 'mImgArtistCover'", SimpleDraweeView.class);
        target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
    }

    /*
     * (non-Javadoc)
     *
     * @see butterknife.Unbinder#unbind()
     */
    @Override
    public void unbind() {
        ArtistVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the null check
        // above.
        this.target = null;

        target.mImgArtistCover = null;
        target.mTxtArtistName = null;
    }
}
