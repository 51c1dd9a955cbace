/*
 * Row view holder for an album tile: one cover URL is loaded into three stacked image views, the
 * album name and an artist name are shown, and an optional star marks the first position. bind()
 * reads from the AlbumItem held by the base class. showStar must be set before bind() and
 * rxClickEnabled before subscribeClicks() to take effect; subscribeClicks() then either emits
 * AlbumClickEvents or opens the album screen itself.
 */
package com.zalsanix.android.viewholders.home.album;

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
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.utils.AppUtils;

public class AlbumVH extends BaseViewHolder<AlbumClickEvent, AlbumModel, AlbumItem> {

    @BindView(R.id.imgCoverBack)
    SimpleDraweeView mImgCoverBack;
    @BindView(R.id.imgCoverMiddle)
    SimpleDraweeView mImgCoverMiddle;
    @BindView(R.id.imgCoverFront)
    SimpleDraweeView mImgCoverFront;
    @BindView(R.id.txtAlbumName)
    AppCompatTextView mTxtAlbumName;
    @BindView(R.id.txtAlbumArtistName)
    AppCompatTextView mTxtAlbumArtistName;
    @BindView(R.id.imgStar)
    ShadowLayout mImgStar;

    /**
     * Public and also settable through setShowStar; read only inside bind().
     */
    public boolean showStar;

    /**
     * Defaults to false, so taps open the album screen directly unless enabled before
     * subscribeClicks.
     */
    private boolean rxClickEnabled;

    public AlbumVH(View itemView, AlbumItem valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        // Each of the three views starts its own 250x250 resized load of the same cover URL.
        AppUtils.loadResizedImage(mImgCoverBack, Uri.parse(valueHolder.getCover()), 250, 250);
        AppUtils.loadResizedImage(mImgCoverMiddle, Uri.parse(valueHolder.getCover()), 250, 250);
        AppUtils.loadResizedImage(mImgCoverFront, Uri.parse(valueHolder.getCover()), 250, 250);
        mTxtAlbumName.setText(valueHolder.getName());
        // A null or empty main artist name falls back to the track main artist name.
        if (!TextUtils.isEmpty(valueHolder.getMainArtistName())) {
            mTxtAlbumArtistName.setText(valueHolder.getMainArtistName());
        } else {
            mTxtAlbumArtistName.setText(valueHolder.getTrackMainArtistName());
        }
        // With showStar false the star's visibility is not touched, so it stays as the layout or
        // an earlier bind left it.
        if (showStar) {
            // Only the holder at adapter position 0 shows the star; the others use INVISIBLE,
            // which hides it but keeps its layout space.
            if (getAdapterPosition() == 0) {
                mImgStar.setVisibility(View.VISIBLE);
            } else {
                mImgStar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void subscribeClicks(io.reactivex.subjects.PublishSubject<AlbumClickEvent> consumer) {
        // Either forward item clicks to the caller as events, or open the album screen directly
        if (rxClickEnabled) {
            // Emits one AlbumClickEvent per tap with the position at tap time; a repeat that
            // compares equal to the previous event is dropped by distinctUntilChanged.
            com.jakewharton.rxbinding2.view.RxView
                    .clicks(itemView)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(ignored -> new AlbumClickEvent(getAdapterPosition()))
                    .distinctUntilChanged()
                    .subscribe(consumer);
        } else {
            itemView.setOnClickListener(view -> {
                Context context = view.getContext();
                Intent intent = new Intent(context, SingleAlbumActivity.class);
                // The whole AlbumModel goes into the intent as an extra, so it must be a type
                // putExtra accepts.
                intent.putExtra("album", valueHolder.getValue());
                context.startActivity(intent);
            });
        }
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }

    public void setRxClickEnabled(boolean rxClickEnabled) {
        this.rxClickEnabled = rxClickEnabled;
    }
}
