/*
 * Shows one trending-artist row: the cover image, the name, a follower count with a " Followers"
 * suffix and a star marker, all read from ArtistDataSource in bindData. A separate
 * setItemClickListener call makes the whole row open SingleArtistActivity for the bound artist.
 */
package com.zalsanix.android.viewholders.home.artist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class ArtistVH extends BaseViewHolder<Object, ArtistModel, ArtistDataSource> {

    @BindView(R.id.imgArtistCover)
    SimpleDraweeView mImgArtistCover;
    @BindView(R.id.txtArtistName)
    AppCompatTextView mTxtArtistName;
    @BindView(R.id.txtArtistFollowersCount)
    AppCompatTextView mTxtArtistFollowersCount;
    @BindView(R.id.imgStar)
    ShadowLayout mImgStar;

    public ArtistVH(View itemView, ArtistDataSource valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData() {
        // A null or empty image skips loading, so the cover view is left as it was.
        if (!TextUtils.isEmpty(valueHolder.getImage())) {
            AppUtils.loadResizedImage(mImgArtistCover, Uri.parse(valueHolder.getImage()), 300, 300);
        }
        // A missing or empty count reaches humanReadableCount as 0.
        mTxtArtistFollowersCount.setText(AppUtils.humanReadableCount(valueHolder.getFollowerCount()) + " Followers");
        mTxtArtistName.setText(valueHolder.getName());
        // Only the row at adapter position 0 shows the star; INVISIBLE keeps its space so the rows
        // stay aligned.
        if (getAdapterPosition() == 0) {
            mImgStar.setVisibility(View.VISIBLE);
        } else {
            mImgStar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The tap reads valueHolder at that moment, so it opens the artist bound then; playlistId is
     * always sent as 0.
     */
    public void setItemClickListener(PublishSubject<Object> localTrackClickListener) {
        itemView.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, SingleArtistActivity.class);
            intent.putExtra("artistId", valueHolder.getValue().id());
            intent.putExtra("playlistId", 0);
            context.startActivity(intent);
        });
    }
}
