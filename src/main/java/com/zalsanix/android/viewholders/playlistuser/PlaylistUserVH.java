/*
 * Binds one user playlist row from a PlaylistUserItem and decides what a click on it does.
 * bindView fills in the cover, name and track count. subscribeClicks either forwards clicks as
 * PlaylistUserEvent values to a shared subject or opens the playlist screen directly.
 * setSelectionMode must be called before subscribeClicks, because the flag is read only once, when
 * the click handling is installed.
 */
package com.zalsanix.android.viewholders.playlistuser;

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

import io.reactivex.subjects.PublishSubject;

public class PlaylistUserVH extends BaseViewHolder<PlaylistUserEvent, PlaylistModel, PlaylistUserItem> {

    /**
     * Only subscribeClicks reads this flag, so changing it afterwards does not switch click
     * handling that is already installed.
     */
    private boolean selectionMode;

    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.txtPlaylistTrackCount)
    AppCompatTextView mTxtPlaylistTrackCount;

    public PlaylistUserVH(View itemView, PlaylistUserItem playList) {
        super(itemView, playList);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindView() {
        // TextUtils.isEmpty is also true for null, so a missing cover and an empty cover both skip
        // the image load.
        if (!TextUtils.isEmpty(valueHolder.getCover()))
            AppUtils.loadResizedImage(mImgPlaylistCover, Uri.parse(valueHolder.getCover()), 300 , 300);
        mTxtPlaylistName.setText(valueHolder.getName());
        // For 12 tracks the text is "12", then a space, then the tracks string resource.
        mTxtPlaylistTrackCount.setText(valueHolder.getTracksCount() + " " + itemView.getContext().getString(R.string.tracks_camel_case));

    }

    public void subscribeClicks(PublishSubject<PlaylistUserEvent> publishSubject) {
        // In selection mode clicks are published; otherwise the playlist is opened directly
        if (selectionMode) {
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(o -> new PlaylistUserEvent(getAdapterPosition()))
                    .distinctUntilChanged()
                    .subscribe(publishSubject);
        } else {
            itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                // The count is read at click time, so it comes from the model bound at that
                // moment. Only a count above zero opens SinglePlaylistActivity, with the model
                // passed under the "playlist" extra; zero or less shows a toast instead.
                int trackSize = valueHolder.getValue().tracksCount();
                if (trackSize > 0) {
                    Intent intent = new Intent(context, SinglePlaylistActivity.class);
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
