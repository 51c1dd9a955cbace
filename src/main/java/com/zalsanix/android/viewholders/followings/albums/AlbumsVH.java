/*
 * Renders a followed-albums section: a title, a see-more button, an empty-state label and a
 * three-column grid of up to six albums from AlbumsPreviewProvider. setFarsi should run before
 * renderPromotion, which reads the flag to pick title text, font and see-more icon. The grid's
 * spacing decoration reads the same flag again on every layout pass. renderPromotion may run many
 * times on one holder: it builds a new layout manager and adapter each time, but adds the
 * decoration only once. The see-more button opens SingleFollowingsActivity for albums.
 */
package com.zalsanix.android.viewholders.followings.albums;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.fragments.home.AlbumSubjectAdapter;
import com.zalsanix.android.servermodel.ProfileAlbumsModel;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;

public class AlbumsVH extends BaseViewHolder<Object, ProfileAlbumsModel, AlbumsPreviewProvider> {
    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    /**
     * When true, selects titleFa, the fa font and the fa icon, and mirrors the grid's left and
     * right offsets.
     */
    private boolean farsi;
    private boolean mDecorationAdded;
    AlbumSubjectAdapter mAdapter;
    GridLayoutManager mLayoutManager;

    public AlbumsVH(View itemView, AlbumsPreviewProvider valueHolder) {
        super(itemView, valueHolder);
        // Fills the four @BindView fields from itemView through AlbumsVH_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    public void renderPromotion() {

        // Shows the button only for seven or more albums, since with exactly six the preview
        // already holds all of them; INVISIBLE rather than GONE keeps its space in the header.
        if (valueHolder.getValue().albums().size() > 6) {
            mTxtMore.setVisibility(View.VISIBLE);
        } else {
            mTxtMore.setVisibility(View.INVISIBLE);
        }

        if (farsi) {
            mTxtPromotionTitle.setText(valueHolder.getValue().titleFa());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            mTxtPromotionTitle.setText(valueHolder.getValue().title());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }

        // Three columns, vertical, not reversed; the decoration below finds an item's column as
        // adapter position modulo 3.
        mLayoutManager = new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);

        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(10);
        mRvPromotion.setLayoutManager(mLayoutManager);
        mRvPromotion.setItemViewCacheSize(20);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The RecyclerView's own size does not depend on its adapter contents, so item changes
        // need not relayout the list itself.
        mRvPromotion.setHasFixedSize(true);



        // 16dp converted to whole pixels for this screen, for example 32 px at density 2.
        final int padding = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

        // Item decorations accumulate on a RecyclerView, so adding one on each render would stack
        // the offsets and widen every gap; the flag keeps it to one.
        if (!mDecorationAdded) {
        mDecorationAdded = true;
        mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


                // With padding 32, column 0 gets 8 left and 24 right, column 2 gets 24 left and 8
                // right, and column 1 gets 16 on each side. Each item thus totals 32 horizontally,
                // so the three columns keep equal width. Top and bottom are 16 each, giving 32
                // between rows. The non-farsi branch swaps left and right.
                if (farsi) {
                    // An item with no adapter position (-1) gives -1 % 3 == -1 and falls to the
                    // middle-column branch.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = padding/4;
                        outRect.right = padding*3/4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = padding*3/4;
                        outRect.right = padding/4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else {
                        outRect.left = padding / 2;
                        outRect.right = padding / 2;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = padding/4;
                        outRect.left = padding*3/4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = padding*3/4;
                        outRect.left = padding/4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else {
                        outRect.left = padding / 2;
                        outRect.right = padding / 2;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    }
                }

            }
        });
        }

        // A fresh adapter on each render, so items from an earlier bind are not carried over.
        mAdapter = new AlbumSubjectAdapter(new AlbumDiffCallback(), new GridAlbumViewHolderFactory(), false, false);
        mRvPromotion.setAdapter(mAdapter);

        // A null or empty preview shows the empty-state label and leaves the new adapter with no
        // items.
        if (getValueHolder().getPreviewAlbums() != null && !getValueHolder().getPreviewAlbums().isEmpty()) {
            mAdapter.submitList(getValueHolder().getPreviewAlbums());
            mTxtEmptyState.setVisibility(View.GONE);
        } else {
            mTxtEmptyState.setVisibility(View.VISIBLE);
        }


    }



    /**
     * Each call replaces the previous listener; a click starts SingleFollowingsActivity from the
     * clicked view's context, with extra "type" set to "album".
     */
    public void setOnMoreClickListener(io.reactivex.subjects.PublishSubject<Object> callback) {
        mTxtMore.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, SingleFollowingsActivity.class);
            intent.putExtra("type", "album");
            context.startActivity(intent);
        });

    }

    /**
     * Text, font and icon follow the new value only on the next renderPromotion; the decoration
     * picks it up on the next layout pass.
     */
    public void setFarsi(boolean farsi) {
        this.farsi = farsi;
    }
}
