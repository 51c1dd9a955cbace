/*
 * Renders one artist in the slider and opens that artist's screen on tap. bindData reads the held
 * artist model to load a blurred cover, a 300 by 300 avatar, the name and an optional follower
 * count. bindClickListener installs a click handler that reads the model at click time, so a
 * holder rebound to another artist opens the new artist.
 */
package com.zalsanix.android.viewholders.artistspage.slidersingle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class ArtistSlideSingleVH extends BaseViewHolder<Object, ArtistModel, ArtistSlideSingleData> {

    @BindView(R.id.imgSliderCover)
    SimpleDraweeView mImgSliderCover;
    @BindView(R.id.llArtistFollower)
    LinearLayout mLlArtistFollower;
    @BindView(R.id.txtSliderFollowerCount)
    AppCompatTextView mTxtSliderFollowerCount;
    @BindView(R.id.imgArtistAvatar)
    SimpleDraweeView mImgArtistAvatar;
    @BindView(R.id.txtArtistName)
    AppCompatTextView mTxtArtistName;

    public ArtistSlideSingleVH(View itemView, ArtistSlideSingleData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    public void bindData() {
        AppUtils.loadBlurredImage(itemView.getContext(), mImgSliderCover, valueHolder.getValue().wallpaper(), 8);
        AppUtils.loadResizedImage(mImgArtistAvatar, Uri.parse(valueHolder.getValue().image()), 300, 300);
        mTxtArtistName.setText(valueHolder.getValue().name());

        // A null or empty count hides the follower row with INVISIBLE, which keeps its space; a
        // non-empty count must parse as a long, such as "1500", or parseLong throws.
        if (!TextUtils.isEmpty(valueHolder.getValue().followerCount())) {
            mLlArtistFollower.setVisibility(View.VISIBLE);
            mTxtSliderFollowerCount.setText(AppUtils.humanReadableCount(Long.parseLong(valueHolder.getValue().followerCount())));
        } else {
            mLlArtistFollower.setVisibility(View.INVISIBLE);
        }
    }

    public void bindClickListener(
            PublishSubject<Object> disposable) {

        itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, SingleArtistActivity.class);
            // The playlist id sent from here is always 0.
            intent.putExtra("artistId", valueHolder.getValue().id());
            intent.putExtra("playlistId", 0);
            context.startActivity(intent);
        });
    }
}
