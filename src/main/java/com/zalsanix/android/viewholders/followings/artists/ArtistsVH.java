/*
 * Renders a followed-artists section: a title, a see-more button, an empty-state label and a
 * three-column grid of up to six artists taken from ArtistsPreviewProvider. setFarsi must come
 * before renderPromotion for the title text, font and icon to match. The spacing decoration reads
 * the flag again on each layout pass. Repeated renderPromotion calls replace the layout manager
 * and adapter, but the decoration is installed only once per holder. The see-more button opens
 * SingleFollowingsActivity for artists.
 */
package com.zalsanix.android.viewholders.followings.artists;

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
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;
import com.zalsanix.android.servermodel.ProfileArtistsModel;
import com.zalsanix.android.viewholders.followings.FollowingsArtistVHCreator;

public class ArtistsVH extends BaseViewHolder<Object, ProfileArtistsModel, ArtistsPreviewProvider> {

    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    /**
     * When true, selects titleFa, the fa font and the fa icon, and mirrors the grid's horizontal
     * offsets.
     */
    private boolean farsi;
    /**
     * Set once the decoration is installed, so later renders don't stack a second set of offsets.
     */
    private boolean decorationAdded;

    FollowingsAdapter mAdapter;
    /**
     * Declared as LinearLayoutManager but holds the three-column GridLayoutManager, its subclass,
     * rebuilt on each render.
     */
    LinearLayoutManager mLayoutManager;

    io.reactivex.disposables.CompositeDisposable disposables;

    public ArtistsVH(View itemView, ArtistsPreviewProvider valueHolder) {
        super(itemView, valueHolder);
        // Populates the four @BindView fields through ArtistsVH_ViewBinding.
        ButterKnife.bind(this, itemView);

        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public void renderPromotion() {


        // Visible only for seven or more artists, since six or fewer all fit in the preview;
        // INVISIBLE keeps the button's space in the header.
        if (valueHolder.getValue().artists().size() > 6) {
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

        // Three columns laid out vertically; the decoration derives each item's column from
        // adapter position modulo 3.
        mLayoutManager = new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(10);
        mRvPromotion.setLayoutManager(mLayoutManager);
        mRvPromotion.setItemViewCacheSize(20);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relaying out itself on item updates.
        mRvPromotion.setHasFixedSize(true);


        // Decorations accumulate on a RecyclerView; a second one would add its offsets on top and
        // double every spacing.
        if (!decorationAdded) {
        decorationAdded = true;
        mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once when the decoration is built, from this holder's display metrics; 16dp
            // comes to 32 px at density 2.
            final int padding = (int)
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // At padding 32: column 0 gets 8 left and 24 right, column 2 gets 24 left and 8
                // right, and column 1 gets 16 each side. Every item sums to 32 horizontally, so
                // the columns stay equal in width. Top and bottom are 16, so rows sit 32 apart.
                // The other branch swaps left and right.
                if (farsi) {
                    // A view without an adapter position (-1) yields -1 % 3 == -1 and takes the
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

        // Recreated on every render so no earlier bind's artists remain in the grid.
        mAdapter = new FollowingsAdapter(new ArtistDiffCallback(), new FollowingsArtistVHCreator());
        mRvPromotion.setAdapter(mAdapter);

        // A null or empty preview shows the empty-state label and submits nothing to the new
        // adapter.
        if (getValueHolder().getPreviewArtists() != null && !getValueHolder().getPreviewArtists().isEmpty()) {
            mAdapter.submitList(getValueHolder().getPreviewArtists());
            mTxtEmptyState.setVisibility(View.GONE);
        } else {
            mTxtEmptyState.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Replaces any earlier listener; a click launches SingleFollowingsActivity from the clicked
     * view's context, with extra "type" set to "artist".
     */
    public void setOnMoreClickListener(io.reactivex.subjects.PublishSubject<Object> callback) {
        mTxtMore.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, SingleFollowingsActivity.class);
            intent.putExtra("type", "artist");
            context.startActivity(intent);
        });
    }

    /**
     * Applies to text, font and icon only at the next renderPromotion; the decoration reads it at
     * the next layout.
     */
    public void setFarsi(boolean farsi) {
        this.farsi = farsi;
    }
}
