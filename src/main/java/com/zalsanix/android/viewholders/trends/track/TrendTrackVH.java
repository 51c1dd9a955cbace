/*
 * Renders one track row in a trend list. bind loads the cover, sets song and artist names, can
 * show a 1-based rank with a star on the first row, and picks the count and its icon by trend
 * type. bindClicks turns row clicks, long clicks and taps on the add-to-playlist icon into
 * TrackClickEvents with types 0, 1 and 2, all pushed into one shared subject. setTrendType and
 * setShowNumbers must run before bind, which reads both fields.
 */
package com.zalsanix.android.viewholders.trends.track;

import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

import java.text.NumberFormat;
import java.util.Locale;

public class TrendTrackVH extends BaseViewHolder<TrackClickEvent, TrackModel, TrackItem> {


    @BindView(R.id.imgSongCover)
    SimpleDraweeView mImgSongCover;
    @BindView(R.id.txtSongName)
    AppCompatTextView mTxtSongName;
    @BindView(R.id.txtArtistName)
    AppCompatTextView mTxtArtistName;
    @BindView(R.id.imgAddToPlaylist)
    AppCompatImageView mImgAddToPlaylist;
    @BindView(R.id.imgTrendType)
    AppCompatImageView mImgTrendType;
    @BindView(R.id.txtSongPlayCount)
    AppCompatTextView mTxtSongPlayCount;
    @BindView(R.id.txtNumber)
    AppCompatTextView mTxtNumber;
    @BindView(R.id.imgStar)
    ShadowLayout mImgStar;
    @BindView(R.id.shlNumbers)
    ShadowLayout mShlNumbers;
    /**
     * Starts as play counts; any value outside the three known types also shows the play count and
     * icon.
     */
    private String trendType = "track_play";
    /**
     * False by default, which hides the rank number, its frame and the star.
     */
    private boolean showNumbers;

    TrendTrackVH(final View itemView, final TrackItem valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        AppUtils.loadResizedImage(mImgSongCover, Uri.parse(valueHolder.getCover()), 300, 300);
        mTxtSongName.setText(valueHolder.getName());
        if (showNumbers) {
            if (getAdapterPosition() == 0) {
                mImgStar.setVisibility(View.VISIBLE);
            } else {
                mImgStar.setVisibility(View.INVISIBLE);
            }
            // Adapter positions start at 0, so the first row shows 1.
            mTxtNumber.setText(String.valueOf(getAdapterPosition() + 1));
        } else {
            // With numbers off, the star, the rank text and its frame are all hidden, whatever the
            // position.
            mImgStar.setVisibility(View.INVISIBLE);
            mTxtNumber.setVisibility(View.INVISIBLE);
            mShlNumbers.setVisibility(View.INVISIBLE);
        }
        mTxtArtistName.setText(valueHolder.getMainArtistName());
        switch (trendType) {
            case "track_play":
                mImgTrendType.setImageResource(R.drawable.ic_count_play);
                // Locale.US grouping gives 1234567 as "1,234,567" on any device locale.
                mTxtSongPlayCount.setText(NumberFormat.getNumberInstance(Locale.US).format(valueHolder.getPlayCount()));
                break;
            case "track_download":
                mImgTrendType.setImageResource(R.drawable.ic_count_download);
                mTxtSongPlayCount.setText(NumberFormat.getNumberInstance(Locale.US).format(valueHolder.getValue().downloadCount()));
                break;
            case "track_like":
                mImgTrendType.setImageResource(R.drawable.ic_count_like);
                mTxtSongPlayCount.setText(NumberFormat.getNumberInstance(Locale.US).format(valueHolder.getValue().likeCount()));
                break;
            default:
                mImgTrendType.setImageResource(R.drawable.ic_count_play);
                mTxtSongPlayCount.setText(NumberFormat.getNumberInstance(Locale.US).format(valueHolder.getPlayCount()));
                break;
        }

    }

    public void bindClicks(PublishSubject<TrackClickEvent> clickEvents) {
        // The position is read when the click happens, not at bind, so it follows the holder's
        // current adapter position; distinctUntilChanged drops an event equal to the one just
        // before it on the same stream.
        RxView.clicks(itemView).map(o -> new TrackClickEvent(getAdapterPosition(),
                0)).distinctUntilChanged().subscribe(clickEvents);
        RxView.longClicks(itemView).map(o -> new TrackClickEvent(getAdapterPosition(),
                1)).distinctUntilChanged().subscribe(clickEvents);
        RxView.clicks(mImgAddToPlaylist).map(o -> new TrackClickEvent(getAdapterPosition(),
                2)).distinctUntilChanged().subscribe(clickEvents);
    }

    /**
     * Only bind reads this, so a new value shows after the next bind.
     */
    public void setTrendType(String trendType) {
        this.trendType = trendType;
    }

    public void setShowNumbers(boolean showNumbers) {
        this.showNumbers = showNumbers;
    }
}
