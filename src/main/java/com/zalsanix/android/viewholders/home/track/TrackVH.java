/*
 * Shows one track row and turns taps on it into TrackClickEvents. A factory inflates the row and
 * passes a TrackItemModel. ButterKnife binds the views in the constructor. bindData fills the
 * views from the model, and subscribeClicks sends click type 0 for taps and 1 for long presses
 * into a shared PublishSubject.
 */
package com.zalsanix.android.viewholders.home.track;

import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;

public class TrackVH extends BaseViewHolder<TrackClickEvent, TrackModel, TrackItemModel> {

    @BindView(R.id.imgSongCover)
    SimpleDraweeView mImgSongCover;
    @BindView(R.id.txtArtistName)
    AppCompatTextView mTxtArtistName;
    @BindView(R.id.txtSongName)
    AppCompatTextView mTxtSongName;

    public TrackVH(View itemView, TrackItemModel valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Needs a TrackModel set on the holder first. The cover URI is passed to
     * AppUtils.loadResizedImage with 300 by 300.
     */
    public void bindData() {
        AppUtils.loadResizedImage(mImgSongCover, Uri.parse(valueHolder.getCover()), 300, 300);
        mTxtSongName.setText(valueHolder.getName());
        mTxtArtistName.setText(valueHolder.getMainArtistName());
    }

    /**
     * getPosition is read when each click happens, not when subscribing, so events carry the row's
     * current position. Each call adds new subscriptions, so calling it twice on one holder sends
     * each click twice.
     */
    public void subscribeClicks(io.reactivex.subjects.PublishSubject<TrackClickEvent> relay) {
        RxView.clicks(itemView)
                .map(ignored -> new TrackClickEvent(getPosition(), 0))
                .distinctUntilChanged()
                .subscribe(relay);

        // Long presses go into the same relay with click type 1. distinctUntilChanged drops an
        // event that equals the previous one on this stream, as judged by the event's equals.
        RxView.longClicks(itemView)
                .map(ignored -> new TrackClickEvent(getPosition(), 1))
                .distinctUntilChanged()
                .subscribe(relay);
    }
}
