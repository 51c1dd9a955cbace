/*
 * Screen with a vertical list of artist promotions and a paged list of featured artists, below a
 * collapsing app bar. onCreateView binds the views, creates the view model, starts a refresh, sets
 * up both lists and then observes the view model. renderState takes each ArtistsResult and submits
 * the promotion pairs from the first group and the featured artists from the last group. Scrolling
 * the artists list toward its end calls viewModel.loadNextPage. The view model keeps the page
 * number, and renderState reads it to tell a first load from an appended page.
 */
package com.zalsanix.android.fragments.artists;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.diff.NoOpDiffCallback;
import com.zalsanix.android.fragments.genrefragments.ArtistAdapter;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.genrepage.ArtistViewHolderFactory;
import com.zalsanix.android.viewholders.artistspage.ArtistsPageViewHolderFactory;

public class ArtistsFragment extends BaseFragment<ArtistsResult, ArtistsFragmentViewModel> {

    public static ArtistsFragment newInstance() {
        ArtistsFragment fragment = new ArtistsFragment();
        Bundle args = new Bundle();
        // The arguments Bundle stays empty; this class reads nothing from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void renderState(ArtistsResult state) {
        if (state != null) {
            // Only results built by ArtistsResult.success (code 1001) with a non-empty group list
            // are drawn; the view model posts error codes elsewhere.
            if (state.code == 1001 && state.items != null && !state.items.isEmpty()) {
                // A list left GONE gets a fresh adapter and is made visible before any items are
                // submitted to it.
                if (mRvPromotions.getVisibility() == View.GONE)
                    setupPromotionsAdapter();
                if (mRvArtists.getVisibility() == View.GONE)
                    setupArtistsAdapter();
                // On page 1 the list may hold a promotions group followed by the featured group.
                // If the home call produced no pairs, the featured group, built with no pairs, is
                // the only one, so the check below skips promotions. Example: items = [promotions,
                // featured] sends the pairs to promotionsAdapter and the artists of items[1] to
                // artistsAdapter.
                if (viewModel.getPage() == 1) {
                    if (state.items.get(0).getPairs() != null && !state.items.get(0).getPairs().isEmpty())
                        promotionsAdapter.submitList(state.items.get(0).getPairs());
                    // The featured group is the last one because loadPage adds it after any
                    // promotions group.
                    artistsAdapter.submitList(state.items.get(state.items.size() - 1).getFeatured().artists());
                } else {
                    // Later pages send the whole accumulated list, the same list the adapter
                    // already holds, grown in place by the new page.
                    artistsAdapter.submitList(state.items.get(state.items.size() - 1).getFeatured().artists());
                    // a last page may hold fewer than 30 artists, so the whole list is rebound
                    artistsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Set from outside by ArtistsFragmentInjector and cleared in onDestroyView.
     */
    io.reactivex.disposables.CompositeDisposable disposable;
    /**
     * Returned by ButterKnife.bind; unbinding nulls the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.rvPromotions)
    RecyclerView mRvPromotions;

    @BindView(R.id.ctlArtists)
    CollapsingToolbarLayout mCtlArtists;

    @BindView(R.id.appBar)
    AppBarLayout mAppBar;

    @BindView(R.id.rvArtists)
    RecyclerView mRvArtists;

    @BindView(R.id.clContent)
    CoordinatorLayout mClContent;

    ArtistAdapter artistsAdapter;
    private ArtistsPromotionsAdapter promotionsAdapter;

    private LinearLayoutManager promotionsLayoutManager;

    private LinearLayoutManager artistsLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_artists, container, false);
        // Binding must come first, because every setup step below uses the bound RecyclerView
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // The view model must exist before setupPromotionsAdapter, which reads
        // viewModel.isPersianLanguage().
        initViewModel(ArtistsFragmentViewModel.class);
        // Resets the page to 1, so renderState treats the first result that arrives as a first
        // page.
        viewModel.refresh();
        setupPromotions();
        setupArtists();
        observeViewModel();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear disposes every subscription added so far but leaves the container usable if the
        // view is created again.
        disposable.clear();
    }

    private void setupPromotions() {
        promotionsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPromotions.setLayoutManager(promotionsLayoutManager);
        mRvPromotions.setItemViewCacheSize(100);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 16dp converted to pixels for this screen's density, for example 32 px at density
            // 2.0.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics()) ;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets no bottom gap, and every later row gets 16dp below it.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = spacing;
                }

            }
        });
        setupPromotionsAdapter();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupArtists() {
        artistsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        artistsLayoutManager.setItemPrefetchEnabled(true);
        artistsLayoutManager.setInitialPrefetchItemCount(10);
        mRvArtists.setLayoutManager(artistsLayoutManager);
        mRvArtists.setItemViewCacheSize(20);
        mRvArtists.setDrawingCacheEnabled(false);
        mRvArtists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        setupArtistsAdapter();
    }

    /**
     * Called from setupArtists and again from renderState while the list is GONE. Each call builds
     * a new adapter and adds another scroll listener, and earlier listeners stay attached.
     */
    private void setupArtistsAdapter() {
        mRvArtists.setVisibility(View.VISIBLE);
        artistsAdapter = new ArtistAdapter(new ArtistDiffCallback(), new ArtistViewHolderFactory(), false);
        mRvArtists.setAdapter(artistsAdapter);
        mRvArtists.addOnScrollListener(new EndlessRecyclerOnScrollListener(artistsLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextPage();
            }
        });
    }

    /**
     * Each call replaces the adapter, so any list it held before is dropped until the next
     * submitList.
     */
    private void setupPromotionsAdapter() {
        mRvPromotions.setVisibility(View.VISIBLE);
        // The third argument comes from artistsRepository.isPersianLanguage(). The adapter passes
        // it to setFarsi on promotion rows.
        promotionsAdapter = new ArtistsPromotionsAdapter(new NoOpDiffCallback(), new ArtistsPageViewHolderFactory(), viewModel.isPersianLanguage());
        mRvPromotions.setAdapter(promotionsAdapter);
    }

    public void resetScroll() {
        // A list is scrolled only when it is away from the top and has rows; the app bar is then
        // expanded with animation.
        if (mRvArtists.computeVerticalScrollOffset() != 0 && artistsAdapter != null && artistsAdapter.getItemCount() > 0)
            artistsLayoutManager.smoothScrollToPosition(mRvArtists, null, 0);
        if (mRvPromotions.computeVerticalScrollOffset() != 0 && promotionsAdapter != null && promotionsAdapter.getItemCount() > 0)
            promotionsLayoutManager.smoothScrollToPosition(mRvPromotions, null, 0);
        mAppBar.setExpanded(true, true);
    }
}
