/*
 * Declares the views of an offline track row: cover, more-actions icon, song and artist text, and
 * a content container. The holder has no data or click logic.
 */
package com.zalsanix.android.viewholders.offline;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;

public class OfflineTracksVH extends BaseViewHolder<Object, Object, com.zalsanix.android.base.ValueHolder<Object>> {

    @BindView(R.id.imgSongCover)
    SimpleDraweeView mImgSongCover;
    @BindView(R.id.imgMoreActions)
    AppCompatImageView mImgMoreActions;
    @BindView(R.id.txtSongName)
    AppCompatTextView mTxtSongName;
    @BindView(R.id.txtArtistName)
    AppCompatTextView mTxtArtistName;
    @BindView(R.id.rlContent)
    RelativeLayout mRlContent;

    /**
     * Passes null for both the item view and the value holder. No ButterKnife.bind call happens
     * here, so the annotated fields stay null unless OfflineTracksVH_ViewBinding is built for this
     * holder.
     */
    protected OfflineTracksVH() {
        super(null, null);
    }
}
