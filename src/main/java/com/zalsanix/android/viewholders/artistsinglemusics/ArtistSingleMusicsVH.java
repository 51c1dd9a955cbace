/*
 * Single-track row holder: bindData loads the track cover at 300 by 300 and shows its name, and
 * bindClicks forwards taps and long presses on the row into a shared subject as position-tagged
 * events.
 */
package com.zalsanix.android.viewholders.artistsinglemusics;

import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class ArtistSingleMusicsVH extends BaseViewHolder<ArtistSingleMusicsClickEvent, TrackModel, ArtistSingleMusicData> {

    @BindView(R.id.imgSongCover)
    SimpleDraweeView mImgSongCover;
    @BindView(R.id.txtSongName)
    AppCompatTextView mTxtSongName;

    public ArtistSingleMusicsVH(View itemView, ArtistSingleMusicData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    public void bindData() {

        AppUtils.loadResizedImage(mImgSongCover, Uri.parse(valueHolder.getCover()), 300, 300);
        mTxtSongName.setText(valueHolder.getName());
    }

    public void bindClicks(PublishSubject<ArtistSingleMusicsClickEvent> clicks) {
        // first stream emits type 0 events, second stream type 1 events, both with this holder's position
        com.jakewharton.rxbinding2.view.RxView.clicks(itemView).map(click -> new ArtistSingleMusicsClickEvent(getAdapterPosition(), 0)).distinctUntilChanged().subscribe(clicks);
        // Long presses pass through their own distinct filter, so a long press after a tap on the
        // same row is not dropped.
        com.jakewharton.rxbinding2.view.RxView.longClicks(itemView).map(click -> new ArtistSingleMusicsClickEvent(getAdapterPosition(), 1)).distinctUntilChanged().subscribe(clicks);
    }
}
