/*
 * Shows one of the user's playlists in the add-to-playlist list and turns taps into
 * PlaylistClickEvents. A factory inflates the row with an empty OwnPlaylistModel. The constructor
 * binds the views, and bindData chooses between one cover image and a grid of four covers by track
 * count, then fills the name and count text. subscribeClicks sends the row position into a shared
 * PublishSubject on the Android main thread.
 */
package com.zalsanix.android.viewholders.ownplaylists;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class OwnPlaylistsVH extends BaseViewHolder<PlaylistClickEvent, PlaylistTableModel, OwnPlaylistModel> {

    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.txtPlaylistTrackCount)
    AppCompatTextView mTxtPlaylistTrackCount;
    @BindView(R.id.rlPlaylistCover)
    RelativeLayout mRlPlaylistCover;
    @BindView(R.id.imgPlaylistCover1)
    SimpleDraweeView mImgPlaylistCover1;
    @BindView(R.id.imgPlaylistCover2)
    SimpleDraweeView mImgPlaylistCover2;
    @BindView(R.id.imgPlaylistCover3)
    SimpleDraweeView mImgPlaylistCover3;
    @BindView(R.id.imgPlaylistCover4)
    SimpleDraweeView mImgPlaylistCover4;

    public OwnPlaylistsVH(View itemView, OwnPlaylistModel valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The track count line joins a number with a string resource, which is why SetTextI18n is
     * suppressed. For 7 tracks it shows 7, a space, then the tracks_camel_case text.
     */
    @SuppressLint("SetTextI18n")
    public void bindData() {
        // With 1 to 3 tracks, only the first track's cover is shown as a single image. With 4 or
        // more, the first four covers fill the grid; for example, 7 tracks uses tracks 0 to 3. The
        // grid branch indexes up to 3, which is why it needs at least four tracks.
        if (valueHolder.getTrackCount() > 0)
            if (valueHolder.getTrackCount() < 4) {
                mRlPlaylistCover.setVisibility(View.GONE);
                mImgPlaylistCover.setVisibility(View.VISIBLE);
                AppUtils.loadResizedImage(mImgPlaylistCover,
                        Uri.parse(valueHolder.getValue().tracks.get(0).getCover()), 300, 300);
            } else {
                // The single cover is made INVISIBLE rather than GONE, so it still takes up its
                // layout space under the grid.
                mRlPlaylistCover.setVisibility(View.VISIBLE);
                mImgPlaylistCover.setVisibility(View.INVISIBLE);

                AppUtils.loadResizedImage(mImgPlaylistCover1,
                        Uri.parse(valueHolder.getValue().tracks.get(0).getCover()), 300, 300);
                AppUtils.loadResizedImage(mImgPlaylistCover2,
                        Uri.parse(valueHolder.getValue().tracks.get(1).getCover()), 300, 300);
                AppUtils.loadResizedImage(mImgPlaylistCover3,
                        Uri.parse(valueHolder.getValue().tracks.get(2).getCover()), 300, 300);
                AppUtils.loadResizedImage(mImgPlaylistCover4,
                        Uri.parse(valueHolder.getValue().tracks.get(3).getCover()), 300, 300);
            }
        else {
            // An empty playlist shows the single cover view with no image.
            mRlPlaylistCover.setVisibility(View.GONE);
            mImgPlaylistCover.setVisibility(View.VISIBLE);
            // Clearing the image keeps a cover from a playlist bound earlier to this holder from
            // staying visible.
            mImgPlaylistCover.setImageURI((Uri) null);
        }


        mTxtPlaylistName.setText(valueHolder.getPlaylistName());
        mTxtPlaylistTrackCount.setText(String.valueOf(valueHolder.getTrackCount()) + " " +
                itemView.getContext().getString(R.string.tracks_camel_case));
    }

    /**
     * The position is read at click time. distinctUntilChanged drops an event equal to the
     * previous one, as judged by PlaylistClickEvent's equals. Each call adds another subscription
     * to the relay.
     */
    public void subscribeClicks(PublishSubject<PlaylistClickEvent> relay) {
        RxView.clicks(itemView)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(ignored -> new PlaylistClickEvent(getPosition()))
                .distinctUntilChanged()
                .subscribe(relay);
    }


}
