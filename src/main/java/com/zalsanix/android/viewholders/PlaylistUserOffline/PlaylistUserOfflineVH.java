/*
 * Binds one playlist row. bindPlaylistView reads the holder's PlaylistTableModel, shows either one
 * cover or the four-image cover group, and fills in the name and track-count text.
 * setClickObserver turns row clicks into PlaylistUserOfflineItem events on a shared subject.
 * ButterKnife injects the views in the constructor, and the holder must already contain a playlist
 * value before bindPlaylistView runs.
 */
package com.zalsanix.android.viewholders.PlaylistUserOffline;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class PlaylistUserOfflineVH extends BaseViewHolder<PlaylistUserOfflineItem, PlaylistTableModel, PlaylistUserOfflineData> {

    @BindView(R.id.imgPlaylistCover) SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.txtPlaylistName) AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.txtPlaylistTrackCount) AppCompatTextView mTxtPlaylistTrackCount;
    @BindView(R.id.rlPlaylistCover) RelativeLayout mRlPlaylistCover;
    @BindView(R.id.imgPlaylistCover1) SimpleDraweeView mImgPlaylistCover1;
    @BindView(R.id.imgPlaylistCover2) SimpleDraweeView mImgPlaylistCover2;
    @BindView(R.id.imgPlaylistCover3) SimpleDraweeView mImgPlaylistCover3;
    @BindView(R.id.imgPlaylistCover4) SimpleDraweeView mImgPlaylistCover4;

    public PlaylistUserOfflineVH(View view, PlaylistUserOfflineData valueHolder) {
        super(view, valueHolder);

        ButterKnife.bind(this, view);
    }

    @SuppressLint("SetTextI18n")
    public void bindPlaylistView() {
        // Fewer than four tracks show only the first track's cover. Four or more fill the
        // four-image group from tracks 0 to 3, so those indices always exist in that branch.
        if(valueHolder.getTrackCount() > 0) {
            if(valueHolder.getTrackCount() < 4){
                mRlPlaylistCover.setVisibility(View.GONE);
                mImgPlaylistCover.setVisibility(View.VISIBLE);

                AppUtils.loadResizedImage(mImgPlaylistCover,
                        Uri.parse(valueHolder.getValue().tracks.get(0).getCover()),
                        300,300);
            }
            else {
                mRlPlaylistCover.setVisibility(View.VISIBLE);
                mImgPlaylistCover.setVisibility(View.INVISIBLE);

                AppUtils.loadResizedImage(mImgPlaylistCover1,
                        Uri.parse(valueHolder.getValue().tracks.get(0).getCover()),
                        300,300);

                AppUtils.loadResizedImage(mImgPlaylistCover2,
                        Uri.parse(valueHolder.getValue().tracks.get(1).getCover()),
                        300,300);
                AppUtils.loadResizedImage(mImgPlaylistCover3,
                        Uri.parse(valueHolder.getValue().tracks.get(2).getCover()),
                        300,300);
                AppUtils.loadResizedImage(mImgPlaylistCover4,
                        Uri.parse(valueHolder.getValue().tracks.get(3).getCover()),
                        300,300);
            }

        } else {
            // A playlist with no tracks uses the single cover view with an empty URI, and its
            // count line reads 0.
            mRlPlaylistCover.setVisibility(View.GONE);
            mImgPlaylistCover.setVisibility(View.VISIBLE);

            AppUtils.loadResizedImage(mImgPlaylistCover, Uri.parse(""), 300, 300);
        }

        mTxtPlaylistName.setText(valueHolder.getPlaylistName());
        // The count text is the number, a space, then a localized word from resources. The lint
        // suppression covers this concatenation.
        mTxtPlaylistTrackCount.setText(valueHolder.getTrackCount() + " " + itemView.getContext().getString(R.string.tracks_camel_case));
    }

    /**
     * The adapter position is read at click time, so a row that has moved reports where it is now.
     * distinctUntilChanged passes an event only when it is not equal to the previous one from this
     * holder. Each call adds another subscription, so calling it twice sends every click twice.
     */
    public void setClickObserver(PublishSubject<PlaylistUserOfflineItem> clickObserver) {
        com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(voidA -> new PlaylistUserOfflineItem(getAdapterPosition()))
                .distinctUntilChanged()
                .subscribe(clickObserver);
    }
}
