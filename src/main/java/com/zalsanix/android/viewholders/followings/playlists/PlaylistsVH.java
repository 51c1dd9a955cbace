/*
 * Binds a followed-playlists section. bindData reads the ProfilePlaylistsModel held by
 * PlaylistsViewModel, chooses the title, font and more-icon by the farsi flag, and lays the
 * preview out in a three-column grid spaced by an item decoration. It submits at most six
 * playlists from previewPlaylists to a new PlaylistListAdapter. setupMoreClick separately wires
 * the more button to SingleFollowingsActivity with type playlist. setFarsi should run before
 * bindData for the title, font and icon; the decoration reads the flag again on each layout pass.
 */
package com.zalsanix.android.viewholders.followings.playlists;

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
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.fragments.playlist.PlaylistListAdapter;
import com.zalsanix.android.servermodel.ProfilePlaylistsModel;
import com.zalsanix.android.viewholders.playlist.PlaylistVHFactory;

import io.reactivex.subjects.PublishSubject;

/**
 * ViewHolder that shows a title, a preview grid of the followed playlists
 * and a button that opens the full list.
 */

public class PlaylistsVH extends BaseViewHolder<Object, ProfilePlaylistsModel, PlaylistsViewModel> {
    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    GridLayoutManager layoutManager;
    PlaylistListAdapter adapter;
    private RecyclerView.ItemDecoration decoration;
    private boolean farsi;

    public PlaylistsVH(View itemView, PlaylistsViewModel valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);

    }


    public void bindData() {
        // This follows the same rule as the preview size. With exactly six playlists, all six show
        // and the button stays hidden; with seven or more, the grid holds six and the button
        // appears.
        if (valueHolder.getValue().playlists() != null && valueHolder.getValue().playlists().size() > 6)
            mTxtMore.setVisibility(View.VISIBLE);
        else
            mTxtMore.setVisibility(View.INVISIBLE);
        if (farsi) {
            mTxtPromotionTitle.setText(valueHolder.getValue().titleFa());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            mTxtPromotionTitle.setText(valueHolder.getValue().title());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }


        // With three columns, six preview items fill two rows. A new manager and adapter on each
        // bind keep a reused holder from showing old items.
        layoutManager = new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setInitialPrefetchItemCount(7);
        mRvPromotion.setLayoutManager(layoutManager);
        mRvPromotion.setItemViewCacheSize(20);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvPromotion.setHasFixedSize(true);
        // This converts 16 dp to pixels. At density 2.0, spacing is 32, which gives side offsets
        // of 8, 24 and 16 px and top and bottom offsets of 16 px.
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());
        // The old decoration is removed before the new one is added because RecyclerView sums the
        // offsets of every attached decoration. Without the removal, each rebind would widen the
        // gaps again.
        if (decoration != null)
            mRvPromotion.removeItemDecoration(decoration);
        mRvPromotion.addItemDecoration(decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Side offsets of the outer columns are mirrored between Farsi and English layouts.
                if (farsi) {
                    // The column is the adapter position modulo 3, and each item's two side
                    // offsets add up to spacing. In this branch, when column 0 sits at the right,
                    // every gap and both outer edges come to 3/4 of spacing, or 24 px at spacing
                    // 32. A position of -1, which RecyclerView returns for a view no longer tied
                    // to the adapter, gives -1 % 3 == -1 in Java and falls into the middle-column
                    // case.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        // spacing / 4 truncates and 3 * spacing / 4 multiplies first, so at
                        // spacing 42 the sides are 10 and 31.
                        outRect.left = spacing / 4;
                        outRect.right = 3 * spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = 3 * spacing / 4;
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
                    // This mirrors the branch above. With column 0 at the left, both outer edges
                    // get 3/4 of spacing, and each inner gap is 1/4 plus 1/2, which also makes 3/4
                    // of spacing.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spacing / 4;
                        outRect.left = 3 * spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = 3 * spacing / 4;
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

        adapter = new PlaylistListAdapter(new PlaylistDiffCallback(), new PlaylistVHFactory(), false);
        mRvPromotion.setAdapter(adapter);

        // A null or empty preview leaves the grid empty and shows the empty-state text.
        if (getValueHolder().previewPlaylists() != null && !getValueHolder().previewPlaylists().isEmpty()) {
            adapter.submitList(getValueHolder().previewPlaylists());
            mTxtEmptyState.setVisibility(View.GONE);
        } else
            mTxtEmptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Only this method sets the more button's listener; bindData does not.
     */
    public void setupMoreClick(final PublishSubject<Object> clickedView) {
        mTxtMore.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, SingleFollowingsActivity.class);
            intent.putExtra("type", "playlist");
            context.startActivity(intent);
        });
    }

    public void setFarsi(boolean farsi) {
        this.farsi = farsi;
    }
}
