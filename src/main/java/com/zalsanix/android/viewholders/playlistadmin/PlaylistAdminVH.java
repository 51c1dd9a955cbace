/*
 * Binds one playlist row: cover image, overlay icon, name and a track count label taken from the
 * item's PlaylistModel. The value of selectionMode when bindClicks runs decides how clicks are
 * handled. In selection mode they become PlaylistAdminEvent values on the shared bus. Otherwise
 * the row itself opens the playlist screen, or shows a toast when the playlist is empty.
 * setSelectionMode therefore has to be called before bindClicks.
 */
package com.zalsanix.android.viewholders.playlistadmin;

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
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class PlaylistAdminVH extends BaseViewHolder<PlaylistAdminEvent, PlaylistModel, PlaylistAdminItem> {

    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.imgPlaylistCoverOverlay)
    SimpleDraweeView mImgPlaylistCoverOverlay;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.txtPlaylistTrackCount)
    AppCompatTextView mTxtPlaylistTrackCount;

    /**
     * Read only in bindClicks and false by default, which selects the open-playlist path.
     */
    private boolean selectionMode;

    public PlaylistAdminVH(View rootView, PlaylistAdminItem valueHolder) {
        super(rootView, valueHolder);
        ButterKnife.bind(this, rootView);
    }

    @SuppressLint("SetTextI18n")
    public void bindContent() {
        // When the cover is null or empty, no load is started and the view's image is cleared.
        // The overlay icon below works the same way.
        if (!TextUtils.isEmpty(valueHolder.getCover())) {
            AppUtils.loadResizedImage(mImgPlaylistCover,
                    Uri.parse(valueHolder.getCover()), 300, 300);
        } else {
            // Holders are reused, so without this a recycled row would keep showing the previous
            // playlist's cover.
            mImgPlaylistCover.setImageURI((Uri) null);
        }

        if (!TextUtils.isEmpty(valueHolder.getValue().icon())) {
            // The icon string goes straight to setImageURI without the 300 by 300 resize used for
            // the cover.
            mImgPlaylistCoverOverlay.setImageURI((valueHolder.getValue().icon()));
        } else {
            mImgPlaylistCoverOverlay.setImageURI((Uri) null);
        }

        mTxtPlaylistName.setText(valueHolder.getName());
        // For example, a count of 12 gives "12 " followed by the localized tracks text.
        mTxtPlaylistTrackCount.setText(String.valueOf(valueHolder.getTracksCount()) + " " +
                itemView.getContext().getString(R.string.tracks_camel_case));
    }

    public void bindClicks(PublishSubject<PlaylistAdminEvent> eventBus) {
        // Both branches set the row's click listener, so a mode change takes effect on the next
        // bindClicks call.
        if (selectionMode) {
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(o -> new PlaylistAdminEvent(getAdapterPosition()))
                    .distinctUntilChanged()
                    .subscribe(eventBus);
        } else {
            itemView.setOnClickListener(view -> {
                Context context = view.getContext();
                // A count of zero or below shows the empty-playlist toast instead of opening the
                // screen.
                if (valueHolder.getValue().tracksCount() > 0) {
                    Intent intent = new Intent(context, SinglePlaylistActivity.class);
                    // The whole PlaylistModel goes under the key "playlist", so the receiving
                    // activity must read that same key.
                    intent.putExtra("playlist", valueHolder.getValue());
                    context.startActivity(intent);
                } else {
                    AppUtils.showToast(context, context.getString(R.string.empty_playlist));
                }
            });
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }
}
