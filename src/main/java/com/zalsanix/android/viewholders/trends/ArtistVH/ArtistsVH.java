/*
 * Renders one trend section as a title, an item count and a horizontal list of artists. The caller
 * sets the text direction through setRtl before bindData, because bindData reads it to choose the
 * title field and font. Each bind rebuilds the layout manager, the spacing decoration and the
 * ArtistAdapter, then submits the held artist list. The decoration reads rtl each time offsets are
 * measured, so it follows the current setting rather than the value at bind time.
 */
package com.zalsanix.android.viewholders.trends.ArtistVH;

import android.graphics.Rect;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.fragments.home.ArtistAdapter;
import com.zalsanix.android.servermodel.TrendChildModel;
import com.zalsanix.android.viewholders.home.artist.ArtistVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class ArtistsVH extends BaseViewHolder<Object, TrendChildModel, ArtistsTrendData> {

    @BindView(R.id.txtTrendTitle)
    AppCompatTextView txtTrendTitle;
    @BindView(R.id.txtCount)
    AppCompatTextView txtCount;
    @BindView(R.id.rvTrend)
    RecyclerView rvTrend;
    ArtistAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Chooses between titleFa with the Shabnam font and title with the Roboto font, and mirrors
     * the item spacing. It is false until setRtl is called.
     */
    private boolean rtl;
    CompositeDisposable disposables;
    /**
     * Keeps the current decoration so that the next bind can remove it before adding a new one.
     */
    private RecyclerView.ItemDecoration spacingDecoration;

    public ArtistsVH(View itemView, ArtistsTrendData valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
        disposables = new CompositeDisposable();
    }

    public void attachListeners(PublishSubject<Object> uiEventSubject) {

    }

    public void bindData() {
        if (rtl) {
            txtTrendTitle.setText(valueHolder.getValue().titleFa());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
        } else {
            txtTrendTitle.setText(valueHolder.getValue().title());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
        }
        // The count is the size of the held artist list, not the number of views on screen.
        txtCount.setText(String.valueOf(((ArtistsTrendData) valueHolder).getArtists().size()));
        // The third argument, false, keeps items in normal order: the first artist is laid out at
        // the start edge.
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(10);
        rvTrend.setLayoutManager(layoutManager);
        rvTrend.setItemViewCacheSize(20);
        rvTrend.setDrawingCacheEnabled(false);
        rvTrend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvTrend.setHasFixedSize(true);

        // Spacing is mirrored for right-to-left layouts; the last item gets space on both sides.
        if (spacingDecoration != null) {
            rvTrend.removeItemDecoration(spacingDecoration);
        }
        spacingDecoration = new RecyclerView.ItemDecoration() {
            // Converts 16dp to pixels for the current display. For example, at a density of 2.0 it
            // gives 32px, so each half-gap is 16px.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    itemView.getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (rtl) {
                    // The last adapter position gets half spacing on both sides, so the list ends
                    // with a margin. Other items get half spacing only on their right, which in
                    // this layout is the leading side. At 32px spacing, the last item gets left 16
                    // and right 16, and the others get right 16.
                    if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                    } else {
                        outRect.right = spacing / 2;
                    }
                    outRect.bottom = spacing;
                } else {
                    // The left-to-right case mirrors the branch above: other items get half
                    // spacing on their left, and the last item gets it on both sides.
                    if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = spacing / 2;
                        outRect.left = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                    }
                    outRect.bottom = spacing;
                }
            }
        };
        rvTrend.addItemDecoration(spacingDecoration);
        // A new adapter is built on each bind, so items from an earlier bind are not carried over
        // to this one.
        adapter = new ArtistAdapter(new ArtistDiffCallback(), new ArtistVHFactory());
        rvTrend.setAdapter(adapter);
        adapter.submitList(((ArtistsTrendData) getValueHolder()).getArtists());
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

}
