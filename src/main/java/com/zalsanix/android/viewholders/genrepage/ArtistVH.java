/*
 * Row view holder that shows an artist's cover, name and follower count and reacts to taps. The
 * constructor binds the views through ButterKnife, and bind() fills them from the ArtistItem held
 * by the base class. subscribeClicks() chooses its click path from rxClickEnabled at the moment it
 * runs, so setRxClickEnabled must be called first for the Rx path to take effect.
 */
package com.zalsanix.android.viewholders.genrepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class ArtistVH extends BaseViewHolder<ArtistEvent, ArtistModel, ArtistItem> {
    @BindView(R.id.imgArtistCover)
    SimpleDraweeView mImgArtistCover;
    @BindView(R.id.txtArtistName)
    AppCompatTextView mTxtArtistName;
    @BindView(R.id.txtArtistFollowersCount)
    AppCompatTextView mTxtArtistFollowersCount;


    /**
     * Defaults to false, so unless setRxClickEnabled(true) runs before subscribeClicks, taps open
     * the artist screen directly.
     */
    private boolean rxClickEnabled;

    public ArtistVH(View itemView, ArtistItem value) {
        super(itemView, value);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint({"SetTextI18n", "StaticFieldLeak"})
    public void bind() {
        // A null or empty image URL skips loading and leaves the cover view as it was.
        if (!TextUtils.isEmpty(valueHolder.getImage()))
            AppUtils.loadResizedImage(mImgArtistCover, Uri.parse(valueHolder.getImage()), 300, 300);
        // The int count is widened to long for humanReadableCount; a missing count is shown as the
        // formatting of 0.
        mTxtArtistFollowersCount.setText(AppUtils.humanReadableCount((long) valueHolder.getFollowerCount()));
        mTxtArtistName.setText(valueHolder.getName());
    }

    public void subscribeClicks(PublishSubject<ArtistEvent> consumer) {
        // Either forward item clicks to the caller as events, or open the artist screen directly
        if (rxClickEnabled) {
            // Each tap becomes an event with the adapter position at tap time and type 0;
            // distinctUntilChanged drops an event that compares equal to the one just before it.
            com.jakewharton.rxbinding2.view.RxView
                    .clicks(itemView)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(ignored -> new ArtistEvent(getAdapterPosition(), 0))
                    .distinctUntilChanged()
                    .subscribe(consumer);
        } else {
            // Direct path: opens SingleArtistActivity with the artist id and a playlistId extra of
            // 0.
            itemView.setOnClickListener(view -> {
                Context context = view.getContext();
                Intent intent = new Intent(context, SingleArtistActivity.class);
                intent.putExtra("artistId", valueHolder.getValue().id());
                intent.putExtra("playlistId", 0);
                context.startActivity(intent);
            });
        }

    }

    public void setRxClickEnabled(boolean rxClickEnabled) {
        this.rxClickEnabled = rxClickEnabled;
    }
}
