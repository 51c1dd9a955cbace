/*
 * Album row holder: bindData loads one album's cover into three image views and shows its name,
 * and bindClicks makes a tap anywhere on the row open the single-album screen with that album.
 * Views are bound in the constructor, so the bind methods need only a filled value holder.
 */
package com.zalsanix.android.viewholders.artistalbums;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class ArtistAlbumsVH extends BaseViewHolder<Object, AlbumModel, ArtistAlbumData> {

    @BindView(R.id.imgCoverBack)
    SimpleDraweeView mImgCoverBack;
    @BindView(R.id.imgCoverMiddle)
    SimpleDraweeView mImgCoverMiddle;
    @BindView(R.id.imgCoverFront)
    SimpleDraweeView mImgCoverFront;
    @BindView(R.id.txtAlbumName)
    AppCompatTextView mTxtAlbumName;

    public ArtistAlbumsVH(View itemView, ArtistAlbumData valueHolder) {
        super(itemView, valueHolder);
        // Fills the @BindView fields; until this runs they are null and bindData would fail on
        // them.
        ButterKnife.bind(this, itemView);
    }

    public void bindData() {

        // The same cover URI goes to all three views, each decoded at 250 by 250.
        AppUtils.loadResizedImage(mImgCoverBack, Uri.parse(valueHolder.getCover()), 250, 250);
        AppUtils.loadResizedImage(mImgCoverMiddle, Uri.parse(valueHolder.getCover()), 250, 250);
        AppUtils.loadResizedImage(mImgCoverFront, Uri.parse(valueHolder.getCover()), 250, 250);
        mTxtAlbumName.setText(valueHolder.getName());
    }

    public void bindClicks(PublishSubject<Object> clicks) {
        itemView.setOnClickListener(v -> {
            Context c2 = v.getContext();
            Intent intent = new Intent(c2, SingleAlbumActivity.class);
            // The whole AlbumModel travels as the album extra, read from the holder at tap time
            // rather than at bind time.
            intent.putExtra("album", ((ArtistAlbumData) valueHolder).getValue());
            c2.startActivity(intent);

        });
    }
}
