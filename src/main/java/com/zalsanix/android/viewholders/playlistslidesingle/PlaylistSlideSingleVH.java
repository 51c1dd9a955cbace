/*
 * Binds one promotion slide: a rounded cover image, a title, and the track count, follower count
 * and avatar of the promotion's first playlist. When that playlist has a color, the cover gets a
 * gradient overlay tinted with it. bind reads everything through the value holder, so the holder's
 * value must be set before it runs. bindClickListener makes a tap open that first playlist, and
 * only when one exists.
 */
package com.zalsanix.android.viewholders.playlistslidesingle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class PlaylistSlideSingleVH extends BaseViewHolder<Object, PromotionModel, PlaylistSlideSingleItem> {
    @BindView(R.id.imgSliderCover)
    SimpleDraweeView mImgSliderCover;
    @BindView(R.id.llPlaylistFollow)
    LinearLayout mLlPlaylistFollow;
    @BindView(R.id.txtSliderFollow)
    AppCompatTextView mTxtSliderFollow;
    @BindView(R.id.txtSliderFollowerCount)
    AppCompatTextView mTxtSliderFollowerCount;
    @BindView(R.id.imgPlaylistAvatar)
    SimpleDraweeView mImgPlaylistAvatar;
    @BindView(R.id.txtSliderPlaylistTitle)
    AppCompatTextView mTxtSliderPlaylistTitle;
    @BindView(R.id.txtPlaylistTracksCount)
    AppCompatTextView mTxtPlaylistTracksCount;
    @BindView(R.id.txtPlaylistTracks)
    AppCompatTextView mTxtPlaylistTracks;

    public PlaylistSlideSingleVH(View itemView, PlaylistSlideSingleItem valueHolder) {
        super(itemView, valueHolder);
        // Binding here ensures every @BindView field is set before bind or bindClickListener touch
        // the views.
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        // The tinted overlay needs a non-null, non-empty playlists list whose first entry has a
        // non-empty color. Color.parseColor accepts forms such as #RRGGBB and throws
        // IllegalArgumentException on anything else. When there is no icon URL, the avatar is left
        // untouched.
        if (valueHolder.getValue().playlists() != null && !valueHolder.getValue().playlists().isEmpty() && !TextUtils.isEmpty(valueHolder.getValue().playlists().get(0).color())){
            if (!TextUtils.isEmpty(valueHolder.getValue().playlists().get(0).icon())){
                mImgPlaylistAvatar.setImageURI(valueHolder.getValue().playlists().get(0).icon());
            }
            // Overlay fading from a dark translucent tint into the playlist's own color
            GradientDrawable drawableSlider = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0x8c2c0709, Color.parseColor(valueHolder.getValue().playlists().get(0).color())});
            // The overlay and the image rounding both use a 20 px radius, so the tint's corners
            // line up with the rounded cover.
            drawableSlider.setCornerRadius(20);
            drawableSlider.setGradientCenter(0f, 0.7f);
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius(20f);
            GenericDraweeHierarchy hierarchySlider = GenericDraweeHierarchyBuilder.newInstance(itemView.getResources())
                    .setOverlay(drawableSlider)
                    .setRoundingParams(roundingParams)
                    .build();
            mImgSliderCover.setHierarchy(hierarchySlider);
        } else {
            // The hierarchy is rebuilt here too because setHierarchy replaces it entirely, which
            // drops any overlay left from an earlier bind of this recycled view.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius(20f);
            GenericDraweeHierarchy hierarchySlider = GenericDraweeHierarchyBuilder.newInstance(itemView.getResources())
                    .setRoundingParams(roundingParams)
                    .build();
            mImgSliderCover.setHierarchy(hierarchySlider);
        }
        // The cover is requested at 600 by 300, a 2:1 box, after either branch has set the
        // hierarchy.
        AppUtils.loadResizedImage(mImgSliderCover, Uri.parse(valueHolder.getCover()), 600, 300);
        mTxtSliderPlaylistTitle.setText(valueHolder.getName());
        if (valueHolder.getValue().playlists() != null && !valueHolder.getValue().playlists().isEmpty()){
            mTxtPlaylistTracks.setVisibility(View.VISIBLE);
            mTxtPlaylistTracksCount.setText(String.valueOf(valueHolder.getValue().playlists().get(0).tracksCount()));
            mTxtSliderFollowerCount.setText(AppUtils.humanReadableCount(valueHolder.getValue().playlists().get(0).followersCount()));
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so slides with and without
            // playlists keep the same layout.
            mTxtPlaylistTracks.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A tap passes the first playlist as the "playlist" extra. The cast requires PlaylistModel to
     * be Parcelable, otherwise the tap throws ClassCastException.
     */
    public void bindClickListener(PublishSubject<Object> clickEmitter) {
        if (valueHolder.getValue().playlists() != null && !valueHolder.getValue().playlists().isEmpty()){
            itemView.setOnClickListener((v) -> {
                Context context = v.getContext();
                Intent i = new Intent(context, SinglePlaylistActivity.class);
                i.putExtra("playlist", (Parcelable) valueHolder.getValue().playlists().get(0));
                context.startActivity(i);
            });
        }
    }
}
