/*
 * Renders one trend section as a title, an item count and a grid of playlists three columns wide.
 * setRtl must be called before bindData, which uses it to choose the title field and font. The
 * same flag is read live by the grid's spacing decoration. Each bind rebuilds the layout manager
 * and the adapter, but it adds the decoration only once for the life of the holder. The items are
 * then built by PlaylistViewHolderFactory from the held playlist list.
 */
package com.zalsanix.android.viewholders.trends.PlaylistsVH;

import android.graphics.Rect;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildPlaylistAdapter;
import com.zalsanix.android.servermodel.TrendChildModel;
import com.zalsanix.android.viewholders.trends.playlist.PlaylistViewHolderFactory;

import io.reactivex.subjects.PublishSubject;

public class PlaylistsVH extends BaseViewHolder<Object, TrendChildModel, PlaylistsTrendData> {

    @BindView(R.id.txtTrendTitle)
    AppCompatTextView txtTrendTitle;
    @BindView(R.id.txtCount)
    AppCompatTextView txtCount;
    @BindView(R.id.rvTrend)
    RecyclerView rvTrend;
    TheBestChildPlaylistAdapter adapter;
    GridLayoutManager layoutManager;
    private boolean rtl;
    /**
     * Set on the first bind so that a recycled holder does not add a second decoration and double
     * its offsets.
     */
    private boolean decorationAdded;

    public PlaylistsVH(View itemView, PlaylistsTrendData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
    }

    public void bindData() {
        if (rtl) {
            txtTrendTitle.setText(valueHolder.getValue().titleFa());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
        } else {
            txtTrendTitle.setText(valueHolder.getValue().title());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
        }
        txtCount.setText(String.valueOf(((PlaylistsTrendData) valueHolder).getPlaylists().size()));
        // Arguments: span count 3, orientation 1 (vertical), not reversed. Items therefore fill
        // rows of three, and the column of an item is its adapter position modulo 3.
        layoutManager = new GridLayoutManager(itemView.getContext(), 3, 1, false);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(16);
        rvTrend.setLayoutManager(layoutManager);

        rvTrend.setItemViewCacheSize(20);
        rvTrend.setDrawingCacheEnabled(false);
        rvTrend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvTrend.setHasFixedSize(true);
        // Both values are converted from dp to pixels. The decoration captures them from the first
        // bind only, because it is never replaced afterwards.
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                itemView.getContext().getResources().getDisplayMetrics());
        final int leftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                itemView.getContext().getResources().getDisplayMetrics());
        // Offsets depend on the column in the 3-span grid and are mirrored for right-to-left layouts.
        if (!decorationAdded) {
        decorationAdded = true;
        rvTrend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (!rtl) {
                    // In every column the horizontal insets add up to 14dp: the outer columns get
                    // 12dp + 2dp and the middle column gets 7dp + 7dp. This keeps the three cells
                    // equal in width. For example, at a density of 2.0 the spacing is 32px: column
                    // 0 gets left 24 and right 4, column 2 gets left 4 and right 24, and column 1
                    // gets 14 on each side. Every row also gets 16 on the top and 16 on the
                    // bottom.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spacing / 8;
                        outRect.left = spacing * 3 / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = spacing * 3 / 4;
                        outRect.left = spacing / 8;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = leftRight;
                        outRect.right = leftRight;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                } else {
                    // The right-to-left branch is the mirror image: column 0 takes the wide inset
                    // on its right and column 2 on its left.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 8;
                        outRect.right = spacing * 3 / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = spacing * 3 / 4;
                        outRect.right = spacing / 8;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = leftRight;
                        outRect.right = leftRight;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                }
            }
        });
        }
        // Each bind builds a new adapter, and its view holders come from
        // PlaylistViewHolderFactory.
        adapter = new TheBestChildPlaylistAdapter(new PlaylistDiffCallback(), new PlaylistViewHolderFactory());
        rvTrend.setAdapter(adapter);
        adapter.submitList(((PlaylistsTrendData) valueHolder).getPlaylists());
    }

    public void attachListeners(PublishSubject<Object> uiEventSubject) {

    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }
}
