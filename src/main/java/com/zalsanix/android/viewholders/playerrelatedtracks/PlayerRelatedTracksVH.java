/*
 * Binds one related-track row. bindContent fills the cover image and the song and artist text from
 * the item's TrackModel, then shows or hides the more-actions icon. bindClicks turns row clicks
 * and icon clicks into events on a shared PublishSubject. setMoreActionsHidden must be called
 * before bindContent for the flag to affect that bind.
 */
package com.zalsanix.android.viewholders.playerrelatedtracks;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class PlayerRelatedTracksVH extends BaseViewHolder<PlayerRelatedTracksEvent, TrackModel, PlayerRelatedTracksItem> {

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
     * Read only in bindContent and false by default, so the icon is visible unless this is set.
     */
    private boolean moreActionsHidden;

    public PlayerRelatedTracksVH(View rootView, PlayerRelatedTracksItem valueHolder) {
        super(rootView, valueHolder);
        ButterKnife.bind(this, rootView);
    }

    public void bindContent() {
        // The cover is requested resized to 300 by 300 pixels.
        AppUtils.loadResizedImage(mImgSongCover, Uri.parse(valueHolder.getCover()), 300, 300);
        mTxtSongName.setText(valueHolder.getName());
        mTxtArtistName.setText(valueHolder.getArtistName());

        // INVISIBLE rather than GONE keeps the icon's space, so the text layout does not shift
        // between rows.
        if (moreActionsHidden)
            mImgMoreActions.setVisibility(View.INVISIBLE);
        else
            mImgMoreActions.setVisibility(View.VISIBLE);

    }

    /**
     * The adapter position is read when each click arrives, not at bind time, so the event follows
     * the row after moves; it can be RecyclerView.NO_POSITION if the row is being removed.
     */
    public void bindClicks(PublishSubject<PlayerRelatedTracksEvent> eventBus) {
        // action 0: row click, action 1: more actions click
        com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                .observeOn(AndroidSchedulers.mainThread())
                .map(o -> new PlayerRelatedTracksEvent(getAdapterPosition(), 0))
                .distinctUntilChanged()
                .subscribe(eventBus);
        // distinctUntilChanged drops an event only when it equals the previous one, so repeated
        // taps pass through only as far as BaseClickEvent equality allows.
        com.jakewharton.rxbinding2.view.RxView.clicks(mImgMoreActions)
                .observeOn(AndroidSchedulers.mainThread())
                .map(o -> new PlayerRelatedTracksEvent(getAdapterPosition(), 1))
                .distinctUntilChanged()
                .subscribe(eventBus);
    }

    public RelativeLayout getContent() {
        return mRlContent;
    }

    /**
     * Only stores the flag; the icon's visibility changes on the next bindContent call.
     */
    public void setMoreActionsHidden(boolean enable) {
        this.moreActionsHidden = enable;
    }
}
