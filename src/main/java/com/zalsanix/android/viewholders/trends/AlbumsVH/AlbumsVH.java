/*
 * Renders one trend section of albums: a title in the chosen language, the album count, and a
 * nested three-column grid of album cards. On every bind, bindView rebuilds the grid's layout
 * manager, spacing decoration and adapter, then submits the holder's album list. setPersian must
 * run before bindView, because the flag chooses the title field and font and sets which side gets
 * the wide column spacing.
 */
package com.zalsanix.android.viewholders.trends.AlbumsVH;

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
import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.fragments.home.AlbumSubjectAdapter;
import com.zalsanix.android.servermodel.TrendChildModel;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;

import io.reactivex.subjects.PublishSubject;

public class AlbumsVH extends BaseViewHolder<Object, TrendChildModel, AlbumsViewModel> {

    @BindView(R.id.txtTrendTitle)
    AppCompatTextView txtTrendTitle;
    @BindView(R.id.txtCount)
    AppCompatTextView txtCount;
    @BindView(R.id.rvTrend)
    RecyclerView rvTrend;
    GridLayoutManager layoutManager;
    AlbumSubjectAdapter adapter;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * The decoration also reads this flag each time it computes offsets, so a change takes effect
     * on the next layout pass.
     */
    private boolean persian;

    public AlbumsVH(View itemView, AlbumsViewModel item) {
        super(itemView, item);
        ButterKnife.bind(this, itemView);
    }

    public void bindView() {
        if (persian) {
            txtTrendTitle.setText(valueHolder.getValue().titleFa());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
        } else {
            txtTrendTitle.setText(valueHolder.getValue().title());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
        }
        // The count is the size of the album list, so an empty list shows "0".
        txtCount.setText(String.valueOf(((AlbumsViewModel) valueHolder).getAlbums().size()));
        // Each bind replaces the previous layout manager with a new three-column vertical grid.
        // The column count must match the modulo 3 used in the decoration below.
        layoutManager = new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(10);
        rvTrend.setLayoutManager(layoutManager);
        rvTrend.setItemViewCacheSize(20);
        rvTrend.setDrawingCacheEnabled(false);
        rvTrend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        rvTrend.setHasFixedSize(true);
        // Both spacings are converted from dp to pixels and truncated to int. At density 2.0, 16dp
        // gives 32 and 7dp gives 14.
        int largeSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());
        int smallSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, itemView.getContext().getResources().getDisplayMetrics());

        // Outer column spacing is mirrored between the Persian and the default layout
        if (itemDecoration != null) {
            // Removing the previous decoration before adding the new one stops offsets from
            // stacking when the holder is rebound.
            rvTrend.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The adapter position modulo 3 gives the grid column: 0 is the first column, 2
                // the last and 1 the middle. With 32 large and 14 small in the default layout,
                // column 0 gets left 24 and right 4, column 2 gets left 4 and right 24, and column
                // 1 gets 14 on each side. Every cell gets 16 on top and bottom.
                if (!persian) {
                    // getChildAdapterPosition returns -1 for a view with no position. In Java, -1
                    // % 3 is -1, so such a view takes the middle-column branch.
                    if ((parent.getChildAdapterPosition(view) % 3) == 0) {
                        outRect.right = largeSpacing / 8;
                        outRect.left = largeSpacing * 3 / 4;
                        outRect.bottom = largeSpacing / 2;
                        outRect.top = largeSpacing / 2;
                    } else if ((parent.getChildAdapterPosition(view) % 3) == 2) {
                        outRect.right = largeSpacing * 3 / 4;
                        outRect.left = largeSpacing / 8;
                        outRect.bottom = largeSpacing / 2;
                        outRect.top = largeSpacing / 2;
                    } else {
                        outRect.left = smallSpacing;
                        outRect.right = smallSpacing;
                        outRect.bottom = largeSpacing / 2;
                        outRect.top = largeSpacing / 2;
                    }
                } else {
                    // The Persian layout swaps left and right for the outer columns, so at the
                    // same density column 0 gets right 24 and left 4.
                    if ((parent.getChildAdapterPosition(view) % 3) == 0) {
                        outRect.left = largeSpacing / 8;
                        outRect.right = largeSpacing * 3 / 4;
                        outRect.bottom = largeSpacing / 2;
                        outRect.top = largeSpacing / 2;
                    } else if ((parent.getChildAdapterPosition(view) % 3) == 2) {
                        outRect.left = largeSpacing * 3 / 4;
                        outRect.right = largeSpacing / 8;
                        outRect.bottom = largeSpacing / 2;
                        outRect.top = largeSpacing / 2;
                    } else {
                        outRect.left = smallSpacing;
                        outRect.right = smallSpacing;
                        outRect.bottom = largeSpacing / 2;
                        outRect.top = largeSpacing / 2;
                    }
                }
            }
        };
        rvTrend.addItemDecoration(itemDecoration);


        // A new adapter is created on each bind, so no items carry over from the holder's previous
        // binding; submitList then hands it this bind's album list.
        adapter =
                new AlbumSubjectAdapter(
                        new AlbumDiffCallback(),
                        new GridAlbumViewHolderFactory(),
                        true,
                        false);
        rvTrend.setAdapter(adapter);
        adapter.submitList(((AlbumsViewModel) getValueHolder()).getAlbums());
    }

    public void subscribeClicks(PublishSubject<Object> publishSubject) {

    }

    public void setPersian(boolean persian) {
        this.persian = persian;
    }
}
