/*
 * Assigns the nine view fields of TrendTrackVH by id from the inflated row and clears them again.
 * The constructor performs one required lookup per field, and unbind sets every field and the
 * target reference to null. The layout must contain all nine ids with matching view types, or
 * construction throws.
 */
package com.zalsanix.android.viewholders.trends.track;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class TrendTrackVH_ViewBinding implements Unbinder {
    private TrendTrackVH target;

    public TrendTrackVH_ViewBinding(TrendTrackVH target, View source) {
        this.target = target;

        // The quoted description names the field in the exception raised when the view is missing
        // or of another type.
        target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
        target.mTxtArtistName = Utils.findRequiredViewAsType(source, R.id.txtArtistName, "field 'mTxtArtistName'", AppCompatTextView.class);
        target.mTxtSongName = Utils.findRequiredViewAsType(source, R.id.txtSongName, "field 'mTxtSongName'", AppCompatTextView.class);
        target.mImgAddToPlaylist = Utils.findRequiredViewAsType(source, R.id.imgAddToPlaylist, "field 'mImgAddToPlaylist'", AppCompatImageView.class);
        target.mTxtSongPlayCount = Utils.findRequiredViewAsType(source, R.id.txtSongPlayCount, "field 'mTxtSongPlayCount'", AppCompatTextView.class);
        target.mTxtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'mTxtNumber'", AppCompatTextView.class);
        target.mImgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'mImgStar'", ShadowLayout.class);
        target.mImgTrendType = Utils.findRequiredViewAsType(source, R.id.imgTrendType, "field 'mImgTrendType'", AppCompatImageView.class);
        target.mShlNumbers = Utils.findRequiredViewAsType(source, R.id.shlNumbers, "field 'mShlNumbers'", ShadowLayout.class);
    }

    @Override
    public void unbind() {
        TrendTrackVH target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is released before the fields, so the binding counts as cleared from this
        // point.
        this.target = null;

        target.mImgSongCover = null;
        target.mTxtArtistName = null;
        target.mTxtSongName = null;
        target.mImgAddToPlaylist = null;
        target.mTxtSongPlayCount = null;
        target.mTxtNumber = null;
        target.mImgStar = null;
        target.mImgTrendType = null;
        target.mShlNumbers = null;
    }
}
