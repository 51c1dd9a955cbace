/*
 * Renders one promotion section of the artists page: a title bar, an optional more arrow, a
 * background image taken from the first preview artist's wallpaper, and a nested RecyclerView of
 * preview artists. bindData picks the layout manager, spacing decoration and adapter from the
 * promotion's viewType string, replacing whatever an earlier bind of this recycled holder set up.
 * The farsi flag, set through setFarsi, chooses title text, font and arrow art at bind time and
 * mirrors the item spacing each time the nested list lays out. bindClicks wires only the more
 * arrow, which opens the full promotion screen.
 */
package com.zalsanix.android.viewholders.artistspage.artistpromotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.fragments.genrefragments.ArtistAdapter;
import com.zalsanix.android.fragments.home.ArtistListAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.viewholders.followings.FollowingsArtistVHCreator;
import com.zalsanix.android.viewholders.genrepage.ArtistViewHolderFactory;
import com.zalsanix.android.viewholders.home.artistlist.ArtistVHFactory;

public class ArtistsPromotionsVH extends BaseViewHolder<Object, PromotionModel, PromotionArtistsData> {

    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;
    @BindView(R.id.rlPromotionTitle)
    RelativeLayout mRlPromotionTitle;
    @BindView(R.id.imgBackgroundPromotionCover)
    SimpleDraweeView mImgBackgroundPromotionCover;
    io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Only the adapter matching the last bound viewType is attached; the other fields may still
     * hold adapters from earlier binds.
     */
    ArtistListAdapter listAdapter;
    FollowingsAdapter followingsAdapter;
    ArtistAdapter genreAdapter;
    /**
     * Holds the last created manager; in the grid case it is a GridLayoutManager, which extends
     * LinearLayoutManager.
     */
    LinearLayoutManager layoutManager;
    /**
     * Defaults to false (English); setFarsi must run before bindData for the title text, font and
     * arrow to match.
     */
    private boolean farsi;

    public ArtistsPromotionsVH(View itemView, PromotionArtistsData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public void bindData() {
        // Visibility follows name() alone in both languages; an empty or null name hides the whole
        // title bar with GONE, removing its space.
        if (TextUtils.isEmpty(valueHolder.getValue().name())) {
            mRlPromotionTitle.setVisibility(View.GONE);
        } else {
            mRlPromotionTitle.setVisibility(View.VISIBLE);
        }
        // Only the value 1 shows the arrow; any other value makes it INVISIBLE, which still keeps
        // its space in the layout.
        if (valueHolder.hasMore() == 1) {
            mTxtMore.setVisibility(View.VISIBLE);
        } else {
            mTxtMore.setVisibility(View.INVISIBLE);
        }
        if (farsi) {
            mTxtPromotionTitle.setText(valueHolder.getValue().nameFa());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            mTxtPromotionTitle.setText(valueHolder.getValue().name());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }
        // The background needs a non-empty preview list whose first artist has a wallpaper.
        // Otherwise the view is hidden.
        if (getValueHolder().getPreviewArtists() != null && !getValueHolder().getPreviewArtists().isEmpty() && !TextUtils.isEmpty(getValueHolder().getPreviewArtists().get(0).wallpaper())) {
            mImgBackgroundPromotionCover.setVisibility(View.VISIBLE);
            // The wallpaper is decoded at 600 by 300 for the wide background.
            AppUtils.loadResizedImage(mImgBackgroundPromotionCover, Uri.parse(getValueHolder().getPreviewArtists().get(0).wallpaper()), 600, 300);

        } else {
            mImgBackgroundPromotionCover.setVisibility(View.GONE);
        }

        // Each bind below adds one decoration, and RecyclerView sums the offsets of all
        // decorations, so without this loop a holder bound twice would get double spacing, for
        // example 64 px instead of 32.
        while (mRvPromotion.getItemDecorationCount() > 0) {
            mRvPromotion.removeItemDecorationAt(0);
        }
        // A null viewType makes this String switch throw NullPointerException; any unmatched
        // string takes the default horizontal layout.
        switch (valueHolder.getValue().viewType()) {
            case "dragable":
                // Horizontal strip; the initial prefetch count of 10 lets the outer list prepare
                // up to 10 of these items ahead when this nested list is about to scroll into
                // view.
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // Fixed size tells RecyclerView that adapter changes do not alter this list's own
                // size, so it need not relayout the list for them.
                mRvPromotion.setHasFixedSize(true);
                // 16 dp converted to pixels and truncated to int; at a density of 2.0 this is 32,
                // at 2.625 it is 42.
                final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (farsi) {
                            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.left = spacing;
                            }
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.right = spacing;
                            } else {
                                outRect.right = spacing / 2;
                            }
                            outRect.bottom = spacing * 2;
                            outRect.top = spacing;
                        } else {

                            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.right = spacing;
                            }
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = spacing;
                            } else {
                                outRect.left = spacing / 2;
                            }
                            outRect.bottom = spacing * 2;
                            outRect.top = spacing;
                        }
                    }
                });

                // A new adapter on each bind replaces any adapter left from the row this holder
                // showed before.
                listAdapter = new ArtistListAdapter(new ArtistDiffCallback(), new ArtistVHFactory());
                mRvPromotion.setAdapter(listAdapter);
                listAdapter.submitList(getValueHolder().getPreviewArtists());
                break;
            case "list":

                // Vertical list: items get no side offsets, and only the first item gets half
                // spacing above it, 16 px at density 2.0.
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                final int spacing2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = spacing2 / 2;
                        }
                    }
                });
                genreAdapter = new ArtistAdapter(new ArtistDiffCallback(), new ArtistViewHolderFactory(), false);
                mRvPromotion.setAdapter(genreAdapter);
                genreAdapter.submitList(getValueHolder().getPreviewArtists());
                break;
            case "grid":


                // Three-column vertical grid; LinearLayoutManager.VERTICAL is accepted because
                // GridLayoutManager extends LinearLayoutManager and shares its orientation
                // constants.
                layoutManager = new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                final int spacing3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (farsi) {
                            if (parent.getChildAdapterPosition(view) % 3 == 0){
                                outRect.left = spacing3 / 4;
                                // spacing3 * 3/4 is evaluated as (spacing3 * 3) / 4 in integer
                                // math, so 42 gives 31 beside 10, and the sides total 41, one
                                // pixel short of the middle column's 21 + 21.
                                outRect.right = spacing3 * 3/4;
                                outRect.bottom = spacing3 / 2;
                                outRect.top = spacing3 / 2;

                            }
                            else if (parent.getChildAdapterPosition(view) % 3 == 2){

                                outRect.left = spacing3 * 3 / 4;
                                outRect.right = spacing3 / 4;
                                outRect.bottom = spacing3 / 2;
                                outRect.top = spacing3 / 2;
                            }
                            else{
                                outRect.left = spacing3 / 2;
                                outRect.right = spacing3 / 2;
                                outRect.bottom = spacing3 / 2;
                                outRect.top = spacing3 / 2;

                            }
                        } else {

                            if (parent.getChildAdapterPosition(view) % 3 == 0){
                                outRect.right = spacing3 / 4;
                                outRect.left = spacing3 * 3/4;
                                outRect.bottom = spacing3 / 2;
                                outRect.top = spacing3 / 2;

                            }
                            else if (parent.getChildAdapterPosition(view) % 3 == 2){
                                outRect.right = spacing3 * 3 / 4;
                                outRect.left = spacing3 / 4;
                                outRect.bottom = spacing3 / 2;
                                outRect.top = spacing3 / 2;
                            }
                            else{
                                outRect.left = spacing3 / 2;
                                outRect.right = spacing3 / 2;
                                outRect.bottom = spacing3 / 2;
                                outRect.top = spacing3 / 2;

                            }
                        }
                    }
                });
                followingsAdapter = new FollowingsAdapter(new ArtistDiffCallback(), new FollowingsArtistVHCreator());
                mRvPromotion.setAdapter(followingsAdapter);
                followingsAdapter.submitList(getValueHolder().getPreviewArtists());
                break;
            // Any other viewType, misspelled ones included, gets the same horizontal strip,
            // decoration and adapter as dragable.
            default:
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                final int spacing4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Same mirrored first and last spacing as the dragable case.
                        if (farsi) {
                            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.left = spacing4;
                            }
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.right = spacing4;
                            } else {
                                outRect.right = spacing4 / 2;
                            }
                            outRect.bottom = spacing4 * 2;
                            outRect.top = spacing4;
                        } else {

                            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.right = spacing4;
                            }
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = spacing4;
                            } else {
                                outRect.left = spacing4 / 2;
                            }
                            outRect.bottom = spacing4 * 2;
                            outRect.top = spacing4;
                        }
                    }
                });

                listAdapter = new ArtistListAdapter(new ArtistDiffCallback(), new ArtistVHFactory());
                mRvPromotion.setAdapter(listAdapter);
                listAdapter.submitList(getValueHolder().getPreviewArtists());
                break;
        }
    }

    /**
     * Only the more arrow is wired; id and type are read from the holder when tapped, so they
     * match the promotion bound at that moment.
     */
    public void bindClicks(io.reactivex.subjects.PublishSubject<Object> clicks) {
        mTxtMore.setOnClickListener(v -> {
            Context c = v.getContext();
            Intent intent = new Intent(c, SinglePromotionActivity.class);
            intent.putExtra("id",valueHolder.getValue().id());
            intent.putExtra("type",valueHolder.getValue().type());
            c.startActivity(intent);

        });
    }
    /**
     * The decorations read this field on every layout pass, so a change mirrors spacing at the
     * next layout, while title text, font and arrow change only at the next bindData.
     */
    public void setFarsi(boolean farsi) {
        this.farsi = farsi;
    }
}
