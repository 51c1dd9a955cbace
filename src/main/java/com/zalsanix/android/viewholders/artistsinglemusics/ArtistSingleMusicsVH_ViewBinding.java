/*
 * Sets the song cover and name fields of an ArtistSingleMusicsVH from the inflated row, failing
 * fast through findRequiredViewAsType when an id is missing or has the wrong view class.
 */
package com.zalsanix.android.viewholders.artistsinglemusics;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class ArtistSingleMusicsVH_ViewBinding implements Unbinder {
    private ArtistSingleMusicsVH target;

    public ArtistSingleMusicsVH_ViewBinding(ArtistSingleMusicsVH target, View source) {
        this.target = target;

        target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
        target.mTxtSongName = Utils.findRequiredViewAsType(source, R.id.txtSongName, "field 'mTxtSongName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ArtistSingleMusicsVH target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgSongCover = null;
        target.mTxtSongName = null;
    }
}
