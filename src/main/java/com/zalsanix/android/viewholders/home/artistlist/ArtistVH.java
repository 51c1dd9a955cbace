/*
 * Binds one artist row: it shows the cover image and name from its ArtistItem and opens
 * SingleArtistActivity for that artist when tapped. ButterKnife binds the views in the
 * constructor, so bindData and setupClick can use them straight away. Both methods read the artist
 * through valueHolder, and the click listener reads it at tap time, so a rebound row always opens
 * the artist it currently holds.
 */
package com.zalsanix.android.viewholders.home.artistlist;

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
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class ArtistVH extends BaseViewHolder<Object, ArtistModel, ArtistItem> {
    @BindView(R.id.imgArtistCover)
    SimpleDraweeView mImgArtistCover;
    @BindView(R.id.txtArtistName)
    AppCompatTextView mTxtArtistName;

    public ArtistVH(View itemView, ArtistItem value) {
        super(itemView, value);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData() {
        // A null or empty image string skips the load and does not clear the view, so the drawee
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(valueHolder.getImage())) {
            AppUtils.loadResizedImage(mImgArtistCover, Uri.parse(valueHolder.getImage()), 300, 300);
        }
        // The name is set on every bind, whether or not an image was loaded.
        mTxtArtistName.setText(valueHolder.getName());
    }

    public void setupClick(PublishSubject<Object> clickSubject) {
        // The listener is set on the whole row view, not on a child.
        itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent i = new Intent(context, SingleArtistActivity.class);
            // SingleArtistActivity receives the held artist's id under "artistId" and a fixed
            // playlistId of 0.
            i.putExtra("artistId", valueHolder.getValue().id());
            i.putExtra("playlistId", 0);
            context.startActivity(i);
        });
    }
}
