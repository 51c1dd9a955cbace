/*
 * Binds one home-screen promotion section: a title, an optional "more" button and a nested
 * RecyclerView of albums. The albums are laid out as a three-column grid or as a horizontal row,
 * chosen by the promotion's viewType. The owner must call setRtl before bindData, because bindData
 * picks the title text, font and icon from that flag and the item decorations read it on every
 * layout. Each bind replaces the layout manager, adapter and decoration on the shared
 * RecyclerView, so a recycled holder carries nothing over from its previous promotion.
 */
package com.zalsanix.android.viewholders.home.albumspromotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.fragments.home.AlbumAdapter;
import com.zalsanix.android.fragments.home.AlbumSubjectAdapter;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.home.album.DraggableAlbumViewHolderFactory;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;

import io.reactivex.subjects.PublishSubject;

public class AlbumsPromotionsVH extends BaseViewHolder<Object, PromotionModel, PromotionDataSource> {

    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;
    /**
     * Rebuilt on every bind: gridAdapter serves the grid and default layouts, and
     * horizontalAdapter serves the draggable row.
     */
    AlbumSubjectAdapter gridAdapter;
    AlbumAdapter horizontalAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Defaults to false, so a holder bound before setRtl shows name, Roboto bold and the en icon.
     */
    private boolean rtl;

    public AlbumsPromotionsVH(View itemView, PromotionDataSource valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);

    }

    public void bindData() {
        // Only a hasMore of exactly 1 shows the button; INVISIBLE rather than GONE keeps its space
        // in the title row.
        if (valueHolder.getHasMore() == 1) {
            mTxtMore.setVisibility(View.VISIBLE);
        } else {
            mTxtMore.setVisibility(View.INVISIBLE);
        }
        if (rtl) {

            mTxtPromotionTitle.setText(valueHolder.getValue().nameFa());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);

        } else {
            mTxtPromotionTitle.setText(valueHolder.getValue().name());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }
        // Every branch below adds a new decoration, and a recycled holder still has those from
        // earlier binds; without this loop the offsets would stack, e.g. a third grid bind would
        // give each cell triple padding.
        while (mRvPromotion.getItemDecorationCount() > 0) {
            mRvPromotion.removeItemDecorationAt(0);
        }
        // The model must supply a non-null viewType, since a switch on a null String throws
        // NullPointerException; any value other than "grid" or "dragable" falls to the default,
        // which repeats the grid setup.
        switch (valueHolder.getValue().viewType()) {
            case "grid": {
                // Three single-span columns, vertical; an initial prefetch count of 10 lets the
                // outer list lay out this nested list's first cells ahead of time when it nears
                // the screen.
                layoutManager = new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                // 16dp converted to pixels and truncated; at density 2 this is 32 px, the value
                // used in the examples below.
                int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Columns get 1/4, 1/2 and 3/4 of spacing so that every cell loses the
                        // same width and all gaps match. In LTR with spacing 32, column 0 gets
                        // left 24 and right 8, column 1 gets 16 and 16, and column 2 gets 8 and
                        // 24. Each cell thus loses 32 px, both outer edges are 24, and both inner
                        // gaps are 8+16=24. RTL swaps the sides because column 0 sits at the right
                        // edge.
                        if (rtl) {
                            // Position modulo 3 is the column only because every cell spans one of
                            // three columns; a view with no adapter position gives -1, and -1 % 3
                            // is -1 in Java, so it takes the middle-column branch.
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.left = spacing / 4;
                                outRect.right = (spacing * 3) / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.left = (spacing * 3) / 4;
                                outRect.right = spacing / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else {
                                outRect.left = spacing / 2;
                                outRect.right = spacing / 2;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            }

                        } else {
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.right = spacing / 4;
                                outRect.left = (spacing * 3) / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.right = (spacing * 3) / 4;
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
                // submitList diffs with AlbumDiffCallback; getAlbums supplies at most six albums,
                // two full rows of three.
                gridAdapter = new AlbumSubjectAdapter(new AlbumDiffCallback(), new GridAlbumViewHolderFactory(), false, false);
                mRvPromotion.setAdapter(gridAdapter);
                gridAdapter.submitList(getValueHolder().getAlbums());
                break;
            }
            case "dragable":
                layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
                    // Here spacing is a field of the decoration, computed once when the decoration
                    // is created.
                    final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (!rtl) {
                            // Edge items get full spacing on the outer side and half on the inner
                            // side, while middle items get half on both sides. With spacing 32,
                            // each gap between items is 16+16=32 and both row ends are 32. A
                            // single-item list matches only the position 0 branch, so its far side
                            // gets 16.
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = spacing;
                                outRect.right = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.left = spacing / 2;
                                outRect.right = spacing;
                            } else {
                                outRect.right = spacing / 2;
                                outRect.left = spacing / 2;
                            }
                            // Only bottom is set; top is left untouched and stays zero.
                            outRect.bottom = spacing / 2;
                        } else {
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.right = spacing;
                                outRect.left = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.right = spacing / 2;
                                outRect.left = spacing;
                            } else {
                                outRect.left = spacing / 2;
                                outRect.right = spacing / 2;
                            }
                            outRect.bottom = spacing / 2;
                        }
                    }
                });
                horizontalAdapter = new AlbumAdapter(new AlbumDiffCallback(),
                        new DraggableAlbumViewHolderFactory(), false, false);
                mRvPromotion.setAdapter(horizontalAdapter);
                horizontalAdapter.submitList(getValueHolder().getAlbums());
                break;
            default: {
                layoutManager = new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false);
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
                        if (rtl) {
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.left = spacing / 4;
                                outRect.right = (spacing * 3) / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.left = (spacing * 3) / 4;
                                outRect.right = spacing / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else {
                                outRect.left = spacing / 2;
                                outRect.right = spacing / 2;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            }

                        } else {
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.right = spacing / 4;
                                outRect.left = (spacing * 3) / 4;
                                outRect.bottom = spacing / 2;
                                outRect.top = spacing / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.right = (spacing * 3) / 4;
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

                gridAdapter = new AlbumSubjectAdapter(new AlbumDiffCallback(), new GridAlbumViewHolderFactory(), false, false);
                mRvPromotion.setAdapter(gridAdapter);
                gridAdapter.submitList(getValueHolder().getAlbums());
                break;
            }
        }

    }

    /**
     * Opens SinglePromotionActivity with the promotion's id and type as "id" and "type" extras;
     * valueHolder is read at tap time, so the intent carries whichever promotion is bound then.
     */
    public void setOnMoreClickListener(PublishSubject<Object> localTrackClickListener) {
        mTxtMore.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, SinglePromotionActivity.class);
            intent.putExtra("id", valueHolder.getValue().id());
            intent.putExtra("type", valueHolder.getValue().type());
            context.startActivity(intent);
        });
    }

    /**
     * Title, font and icon pick up a change only on the next bindData, but the decorations read
     * the flag on every layout pass.
     */
    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }
}
