/*
 * ButterKnife binding for ArtistVH: the constructor looks up the three row views by id and assigns
 * them to the holder's fields, and unbind() nulls them again.
 */
package com.zalsanix.android.viewholders.genrepage;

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

        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // has another type, so the layout and these field types must stay in sync.
        target.mImgArtistCover = Utils.findRequiredViewAsType(source, R.id.imgArtistCover, "field 'mImgArtistCover'", SimpleDraweeView.class);
        target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
        target.mTxtArtistFollowersCount = Utils.findRequiredViewAsType(source, R.id.txtArtistFollowersCount, "field 'mTxtArtistFollowersCount'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ArtistVH target = this.target;
        // After the first unbind target is null, so a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgArtistCover = null;
        target.mTxtArtistName = null;
        target.mTxtArtistFollowersCount = null;
    }
}
