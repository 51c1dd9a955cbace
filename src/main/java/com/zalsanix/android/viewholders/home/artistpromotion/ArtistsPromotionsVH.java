/*
 * Shows one promotion block: a title bar, an optional more button and a nested RecyclerView of the
 * promotion's artists. bindData sets the title text, font and more icon from the rtl flag. It then
 * uses the model's viewType to build a vertical list, a three-column grid or a horizontal strip,
 * each with its own layout manager, spacing decoration and adapter. The rtl flag is read in
 * bindData and again whenever the grid or strip decoration lays out items, so setRtl should run
 * before bindData. setupClick makes the more button open SinglePromotionActivity for this
 * promotion.
 */
package com.zalsanix.android.viewholders.home.artistpromotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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

import com.zalsanix.android.R;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.fragments.genrefragments.ArtistAdapter;
import com.zalsanix.android.fragments.home.ArtistListAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.followings.FollowingsArtistVHCreator;
import com.zalsanix.android.viewholders.genrepage.ArtistViewHolderFactory;
import com.zalsanix.android.viewholders.home.artistlist.ArtistVHFactory;

public class ArtistsPromotionsVH extends BaseViewHolder<Object, PromotionModel, PromotionItem> {

    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;
    @BindView(R.id.rlPromotionTitle)
    RelativeLayout mRlPromotionTitle;
    /**
     * Each of the three adapter fields is replaced only when its own viewType is bound, so the
     * other two keep any instance from an earlier bind.
     */
    ArtistAdapter genreAdapter;
    /**
     * Holds whichever manager the last bind built; GridLayoutManager extends LinearLayoutManager,
     * so this one field serves all three cases.
     */
    LinearLayoutManager layoutManager;
    FollowingsAdapter followingsAdapter;
    ArtistListAdapter artistsAdapter;
    /**
     * Defaults to false, so the holder uses name, roboto_bold, the _en icon and the left-to-right
     * spacing until setRtl(true) is called.
     */
    private boolean rtl;
    io.reactivex.disposables.CompositeDisposable disposables;

    public ArtistsPromotionsVH(View itemView, PromotionItem value) {
        super(itemView, value);
        // Binding here makes the @BindView fields non-null before bindData or setupClick runs.
        ButterKnife.bind(this, itemView);
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Rebuilds the whole nested view from the held PromotionModel on every bind, resetting
     * visibility, decorations, layout manager and adapter, so a rebound holder carries nothing
     * over from its previous promotion.
     */
    public void bindData() {
        // Emptiness is tested on name() even when nameFa() is the text shown.
        if (TextUtils.isEmpty(valueHolder.getValue().name())) {
            mRlPromotionTitle.setVisibility(View.GONE);
        } else {
            mRlPromotionTitle.setVisibility(View.VISIBLE);
        }
        // Only a hasMore of exactly 1 shows the button; INVISIBLE rather than GONE keeps its space
        // in the title bar, and an invisible view receives no clicks.
        if (valueHolder.getHasMore() == 1) {
            mTxtMore.setVisibility(View.VISIBLE);
        } else
            mTxtMore.setVisibility(View.INVISIBLE);

        // With rtl set, nameFa is shown with shabnam_bold and the _fa icon; otherwise name is
        // shown with roboto_bold and the _en icon.
        if (rtl) {
            mTxtPromotionTitle.setText(valueHolder.getValue().nameFa());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            mTxtPromotionTitle.setText(valueHolder.getValue().name());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }

        // Decorations accumulate on a RecyclerView, so all earlier ones are removed before the
        // single one added below; otherwise each rebind would stack another set of offsets.
        while (mRvPromotion.getItemDecorationCount() > 0) {
            mRvPromotion.removeItemDecorationAt(0);
        }
        // "list" and "grid" have their own layouts, and "dragable" or any other value uses the
        // horizontal strip; a null viewType throws NullPointerException, as any string switch
        // does.
        switch (valueHolder.getValue().viewType()) {

            case "list": {
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                // All three cases use the same tuning: up to 20 off-screen item views are cached,
                // and setHasFixedSize tells the RecyclerView that adapter changes do not alter its
                // own size.
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                // 16 dp is converted to pixels for the current display density.
                int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Only the item for which parent.getChildAdapterPosition(view) is 0 gets a top gap, spacing / 2
                        // (16 px at density 2.0).
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = spacing / 2;
                        }
                    }
                });
                genreAdapter = new ArtistAdapter(new ArtistDiffCallback(), new ArtistViewHolderFactory(), false);
                mRvPromotion.setAdapter(genreAdapter);
                // The list is capped at nine artists by PromotionItem.getArtists.
                genreAdapter.submitList(getValueHolder().getArtists());
                break;
            }

            case "grid": {
                // Three columns, each item spanning one, so position % 3 gives the column that the
                // offsets below rely on.
                layoutManager = new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // If column 0 sits on the right in RTL and on the left otherwise, every
                        // horizontal gap, edges included, comes to 3/4 spacing. At spacing 32,
                        // column 0 gets 8 on its inner side and 24 on its outer side, the middle
                        // column 16 and 16, and column 2 24 outer and 8 inner, so each gap totals
                        // 24 px.
                        if (rtl) {

                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.left = spacing / 4;
                                outRect.right = spacing * 3 / 4;
                                outRect.bottom = spacing / 2;
                                // Top and bottom of spacing/2 on every item give a full spacing
                                // between rows and half a spacing at the grid's top and bottom.
                                outRect.top = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.left = spacing * 3 / 4;
                                outRect.right = spacing / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;


                            } else {
                                outRect.left = spacing / 2;
                                outRect.right = spacing / 2;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            }
                        } else {//else rtl
                            // Same values as the RTL branch with left and right swapped.
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.right = spacing / 4;
                                outRect.left = spacing * 3 / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.right = spacing * 3 / 4;
                                outRect.left = spacing / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else {
                                outRect.left = spacing / 2;
                                outRect.right = spacing / 2;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            }
                        }
                    }
                });
                // The grid uses FollowingsAdapter with FollowingsArtistVHCreator rather than the
                // list's or strip's adapters.
                followingsAdapter = new FollowingsAdapter(new ArtistDiffCallback(), new FollowingsArtistVHCreator());
                mRvPromotion.setAdapter(followingsAdapter);
                followingsAdapter.submitList(getValueHolder().getArtists());
                break;
            }
            case "dragable":
            default:
                // A horizontal strip of ArtistVH rows, each opening its artist's page on tap.
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    // Unlike the list and grid cases, spacing is a field of the decoration and is
                    // computed once when the decoration is created.
                    final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (rtl) {
                            // In RTL the last position gets a full spacing on its left, position 0
                            // a full spacing on its right, and every other position spacing/2 on
                            // its right. For example, 3 items at spacing 32 give item 0 right 32,
                            // item 1 right 16, and item 2 right 16 and left 32; a single item gets
                            // 32 on both sides.
                            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
                                outRect.left = spacing;
                            if (parent.getChildAdapterPosition(view) == 0)
                                outRect.right = spacing;
                            else
                                outRect.right = spacing / 2;

                            // A full spacing goes below every strip item, in both directions.
                            outRect.bottom = spacing;
                        } else {
                            // Mirrors the RTL case: the last position gets spacing on its right,
                            // position 0 spacing on its left, and the others spacing/2 on their
                            // left.
                            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
                                outRect.right = spacing;
                            if (parent.getChildAdapterPosition(view) == 0)
                                outRect.left = spacing;
                            else outRect.left = spacing / 2;
                            outRect.bottom = spacing;
                        }
                    }
                });
                artistsAdapter = new ArtistListAdapter(new ArtistDiffCallback(), new ArtistVHFactory());
                mRvPromotion.setAdapter(artistsAdapter);
                // The strip also receives at most nine artists.
                artistsAdapter.submitList(getValueHolder().getArtists());
                break;
        }
    }

    public void setupClick(io.reactivex.subjects.PublishSubject<Object> getPromotionObjects) {
        // The id and type extras are read from valueHolder at tap time, so a rebound holder opens
        // its current promotion.
        mTxtMore.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent i = new Intent(context, SinglePromotionActivity.class);
            i.putExtra("id", valueHolder.getValue().id());
            i.putExtra("type", valueHolder.getValue().type());
            context.startActivity(i);
        });
    }

    /**
     * Takes effect in the title at the next bindData, and in the grid and strip offsets at their
     * next layout pass.
     */
    public void setRtl(boolean isRtl) {
        rtl = isRtl;
    }
}
