/*
 * Shows one playlist card: a cover image, an overlay icon, the name, the track count and a star.
 * bindData fills these from the held PlaylistModel. attachListeners installs a click handler that
 * reads the holder's value at click time. If the playlist has tracks, the handler opens
 * SinglePlaylistActivity for it; otherwise it shows a toast.
 */
package com.zalsanix.android.viewholders.trends.playlist.admin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class PlaylistAdminVH extends BaseViewHolder<Object, PlaylistModel, PlaylistAdminData> {

    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.imgPlaylistCoverOverlay)
    SimpleDraweeView mImgPlaylistCoverOverlay;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.txtPlaylistTrackCount)
    AppCompatTextView mTxtPlaylistTrackCount;
    @BindView(R.id.imgStar)
    ShadowLayout mImgStar;

    public PlaylistAdminVH(View itemView, PlaylistAdminData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData() {
        // The cover loads only for a non-empty URL, requested at 300 by 300.
        if (!TextUtils.isEmpty(valueHolder.getCover())) {
            AppUtils.loadResizedImage(mImgPlaylistCover, Uri.parse(valueHolder.getCover()), 300, 300);
        }
        // With no icon, the overlay is set to null so that a recycled view does not keep the
        // previous playlist's icon.
        if (!TextUtils.isEmpty(valueHolder.getValue().icon()))
            mImgPlaylistCoverOverlay.setImageURI(valueHolder.getValue().icon());
        else
            mImgPlaylistCoverOverlay.setImageURI((Uri) null);
        mTxtPlaylistName.setText(valueHolder.getName());
        // The count comes before the localized word, for example "12 " followed by the tracks
        // string.
        mTxtPlaylistTrackCount.setText(valueHolder.getTracksCount() + " " + itemView.getContext().getString(R.string.tracks_camel_case));

        // Only the first item shows the star.
        if (getAdapterPosition() == 0)
            mImgStar.setVisibility(View.VISIBLE);
        else
            mImgStar.setVisibility(View.INVISIBLE);
    }

    public void attachListeners(PublishSubject<Object> uiEventSubject) {
        itemView.setOnClickListener(view -> {
            Context context = view.getContext();
            // The count is checked when the user clicks, so the handler uses the value from the
            // latest bind. A count of zero or less gives the empty-playlist toast instead of
            // opening the activity.
            if (((PlaylistAdminData) valueHolder).getValue().tracksCount() > 0) {
                Intent intent = new Intent(context, SinglePlaylistActivity.class);
                // The whole model is passed under the key "playlist", so PlaylistModel must be one
                // of the types that putExtra accepts.
                intent.putExtra("playlist", ((PlaylistAdminData) valueHolder).getValue());
                context.startActivity(intent);
            } else {
                AppUtils.showToast(context, context.getString(R.string.empty_playlist));
            }
        });
    }
}
