/*
 * Shows one user playlist as a row. bind copies the wrapped playlist's cover, name and track count
 * into views that ButterKnife filled in the constructor, and marks the row at adapter position 0
 * with a star. bindClicks sets a plain click listener on the row. The listener opens
 * SinglePlaylistActivity with the playlist as the "playlist" extra, or shows a toast when the
 * playlist has no tracks.
 */
package com.zalsanix.android.viewholders.trends.playlist.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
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

public class PlaylistUserVH extends BaseViewHolder<Object, PlaylistModel, PlaylistUserItem> {


    @BindView(R.id.imgPlaylistCoverOverlay)
    SimpleDraweeView mImgPlaylistCoverOverlay;
    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.txtPlaylistTrackCount)
    AppCompatTextView mTxtPlaylistTrackCount;
    @BindView(R.id.imgStar)
    ShadowLayout mImgStar;

    public PlaylistUserVH(View itemView, PlaylistUserItem valueHolder) {
        super(itemView, valueHolder);
        // Fills the @BindView fields from itemView, so bind only works on a holder built through
        // this constructor.
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        // The cover is requested resized to 300 by 300 instead of at its source size.
        AppUtils.loadResizedImage(mImgPlaylistCover, Uri.parse(valueHolder.getCover()), 300, 300);
        mTxtPlaylistName.setText(valueHolder.getName());
        mTxtPlaylistTrackCount.setText(String.valueOf(valueHolder.getTracksCount()));
        // Only position 0 shows the star; the else branch resets it on recycled holders that last
        // showed position 0.
        if (getAdapterPosition() == 0) {
            mImgStar.setVisibility(View.VISIBLE);
        } else {
            mImgStar.setVisibility(View.INVISIBLE);
        }
    }

    public void bindClicks(PublishSubject<Object> clickEvents) {
        itemView.setOnClickListener(view -> {
            Context context = view.getContext();
            // A playlist with zero tracks never opens the playlist screen; the user sees the
            // empty_playlist toast instead.
            if (valueHolder.getValue().tracksCount() > 0) {
                Intent intent = new Intent(context, SinglePlaylistActivity.class);
                intent.putExtra("playlist", valueHolder.getValue());
                context.startActivity(intent);
            } else {
                AppUtils.showToast(context, context.getString(R.string.empty_playlist));
            }
        });
    }
}
