/*
 * Binds one related track row and turns its clicks into RelatedTrackOfflineEvent values. bindView
 * shows the cover, song name and main artist from the item holder. subscribeClicks feeds both the
 * row and its more-actions button into one shared subject, and a single subscriber tells the two
 * apart by the action code.
 */
package com.zalsanix.android.viewholders.relatedtrackoffline;

import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class RelatedTrackOfflineVH extends BaseViewHolder<RelatedTrackOfflineEvent, TrackModel, RelatedTrackOfflineItem> {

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

    public RelatedTrackOfflineVH(View itemView, RelatedTrackOfflineItem trackItem) {
        super(itemView, trackItem);
        ButterKnife.bind(this, itemView);
    }

    public void bindView() {
        // The cover is loaded on every bind with no empty check, at a requested size of 300 by
        // 300.
        AppUtils.loadResizedImage(mImgSongCover, Uri.parse(valueHolder.getCover()), 300, 300);
        mTxtSongName.setText(valueHolder.getName());
        mTxtArtistName.setText(valueHolder.getArtistName());
    }

    /**
     * getAdapterPosition is read at each click, so an event carries the row's current position,
     * not the position it had when subscribeClicks ran.
     */
    public void subscribeClicks(PublishSubject<RelatedTrackOfflineEvent> publishSubject) {
        // Action 0: row clicked, action 1: more-actions button clicked
        com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(o -> new RelatedTrackOfflineEvent(getAdapterPosition(), 0))
                .distinctUntilChanged()
                .subscribe(publishSubject);

        // The button has its own click listener, so a tap on it is handled by this chain and not
        // by the row chain above.
        com.jakewharton.rxbinding2.view.RxView.clicks(mImgMoreActions)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(o -> new RelatedTrackOfflineEvent(getAdapterPosition(), 1))
                .distinctUntilChanged()
                .subscribe(publishSubject);
    }
}
