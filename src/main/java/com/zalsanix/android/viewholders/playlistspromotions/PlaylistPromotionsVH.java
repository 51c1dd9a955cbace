/*
 * Binds a promotion row made of a title, a see-more arrow and a nested RecyclerView. The nested
 * list shows up to six playlists, either as a horizontal strip or as a three-column grid,
 * depending on the promotion's viewType. Each bind removes the previous spacing decoration, then
 * installs a fresh layout manager, decoration and adapter. isFarsi, set through setFarsi, chooses
 * the title language, font and arrow icon, and mirrors the item offsets. bindClickListener makes
 * the arrow open the promotion's own screen.
 */
package com.zalsanix.android.viewholders.playlistspromotions;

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
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.fragments.playlist.PlaylistAdapter;
import com.zalsanix.android.fragments.playlist.PlaylistListAdapter;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.playlist.PlaylistDraggableVHFactory;
import com.zalsanix.android.viewholders.playlist.PlaylistVHFactory;

import io.reactivex.subjects.PublishSubject;

public class PlaylistPromotionsVH extends BaseViewHolder<Object, PromotionModel, PlaylistPromotionsData> {
    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;
    PlaylistListAdapter gridAdapter;
    PlaylistAdapter linearAdapter;
    LinearLayoutManager layoutManager;
    private boolean isFarsi;
    /**
     * Holds the last added decoration so the next bind can remove it; the adapters and layout
     * manager are replaced on every bind.
     */
    private RecyclerView.ItemDecoration mDecoration;

    public PlaylistPromotionsVH(View itemView, PlaylistPromotionsData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        // Only a hasMore of exactly 1 shows the arrow. Any other value hides it with INVISIBLE,
        // which keeps its space.
        if (valueHolder.getHasMore() == 1){
            mTxtMore.setVisibility(View.VISIBLE);
        } else {
            mTxtMore.setVisibility(View.INVISIBLE);
        }
        // Picks nameFa, the Shabnam bold font and the Farsi arrow, so setFarsi must be called
        // before bind.
        if (this.isFarsi) {
            mTxtPromotionTitle.setText(valueHolder.getValue().nameFa());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(this.itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            mTxtPromotionTitle.setText(valueHolder.getValue().name());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(this.itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }
        // Without this removal, each rebind of a recycled holder would add another decoration and
        // the offsets would pile up.
        if (mDecoration != null) {
            mRvPromotion.removeItemDecoration(mDecoration);
        }
        // Any viewType other than "dragable" or "grid" falls through to the grid. A null viewType
        // throws NullPointerException, because a String switch calls hashCode.
        switch (valueHolder.getValue().viewType()){
            case "dragable":
                layoutManager = new LinearLayoutManager(itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                // Seven items are prefetched when this nested list is about to scroll into view,
                // and up to 20 offscreen item views are kept before they are recycled.
                layoutManager.setInitialPrefetchItemCount(7);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // Tells RecyclerView that adapter changes do not alter its own size, so updates
                // skip a full relayout.
                mRvPromotion.setHasFixedSize(true);
                mRvPromotion.addItemDecoration(mDecoration = new RecyclerView.ItemDecoration() {

                    // 16 dp converted to pixels, for example 32 px at density 2.0.
                    final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            16, itemView.getContext().getResources().getDisplayMetrics());

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                        // At 32 px, left to right: the first item gets 32 left and 16 right,
                        // middle items get 16 on each side, and the last gets 16 left and 32
                        // right. Every gap between neighbours and both ends are therefore 32 px. A
                        // one-item list matches only the first-item branch.
                        if (!isFarsi){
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
                            outRect.bottom = spacing / 2;
                        } else {
                            // Mirrored spacing for right-to-left layout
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
                linearAdapter = new PlaylistAdapter(new PlaylistDiffCallback(),new PlaylistDraggableVHFactory(), false);
                mRvPromotion.setAdapter(linearAdapter);
                // submitList receives at most six playlists, or null when the promotion has none.
                linearAdapter.submitList(((PlaylistPromotionsData) getValueHolder()).getPreviewPlaylists());
                break;
            case "grid":
            default:
                // Three vertical columns. With the default single-column span per item, position %
                // 3 below gives the column.
                layoutManager = new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(7);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(mDecoration = new RecyclerView.ItemDecoration() {
                    // At 32 px, left to right: column 0 gets 24 left and 8 right, column 1 gets 16
                    // and 16, and column 2 gets 8 and 24. Each outer edge and each gap between
                    // columns is therefore 24 px. Every cell gets 16 px above and below, so rows
                    // sit 32 px apart. The Farsi branch swaps left and right for the end columns.
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Outer columns get a smaller outer margin; mirrored for right-to-left layout
                        if (isFarsi){
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.left = spacing / 4;
                                // The multiplication happens before the division, so 42 px gives
                                // 31 here and 10 for spacing / 4, and the gaps stay equal at 31
                                // with the 21 px middle halves.
                                outRect.right = spacing * 3 / 4;
                                outRect.bottom = spacing / 2;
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
                        } else {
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
                gridAdapter = new PlaylistListAdapter(new PlaylistDiffCallback(),new PlaylistVHFactory(), false);
                mRvPromotion.setAdapter(gridAdapter);
                gridAdapter.submitList(((PlaylistPromotionsData) getValueHolder()).getPreviewPlaylists());
                break;
        }
    }

    /**
     * The lambda reads valueHolder at click time, so the extras carry the id and type of whichever
     * promotion is bound when the arrow is tapped.
     */
    public void bindClickListener(PublishSubject<Object> clickEmitter) {
        mTxtMore.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent i = new Intent(context, SinglePromotionActivity.class);
            i.putExtra("id", ((PlaylistPromotionsData) valueHolder).getValue().id());
            i.putExtra("type", ((PlaylistPromotionsData) valueHolder).getValue().type());
            context.startActivity(i);
        });
    }

    /**
     * Decorations read isFarsi on every layout pass, so a later change flips the offsets at once,
     * while the title, font and icon change only on the next bind.
     */
    public void setFarsi(boolean farsi) {
        isFarsi = farsi;
    }
}
