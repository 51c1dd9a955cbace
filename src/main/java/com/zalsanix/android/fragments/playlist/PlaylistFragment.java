/*
 * Lists playlist promotions in a RecyclerView with pull-to-refresh. onCreateView binds the views,
 * creates the view model, starts the first load and wires the list. Each state that reaches
 * renderState with the success code gets a fresh PlaylistFragmentAdapter holding the result's
 * bundles. A pull to refresh empties and hides the list until the next successful state shows it
 * again. The injected CompositeDisposable holds the slider-event subscription and is cleared in
 * onDestroyView.
 */
package com.zalsanix.android.fragments.playlist;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zalsanix.android.diff.NoOpEntryDiffCallback;
import com.zalsanix.android.viewholders.playlists.PlaylistViewHolderFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PlaylistFragment extends BaseFragment<PlaylistResult, PlaylistFragmentViewModel> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by PlaylistFragmentInjector, and it must be in place before onCreateView, since
     * loadPromotions adds to it during setupRecyclerView.
     */
    CompositeDisposable disposables;

    @BindView(R.id.rvPromotions)
    RecyclerView mRvPromotions;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    Unbinder unbinder;
    private Disposable adapterDisposable;
    private LinearLayoutManager layoutManager;
    PlaylistFragmentAdapter adapter;

    public static PlaylistFragment newInstance() {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void renderState(PlaylistResult result) {
        // 1001 marks a successful result
        if (result.code == 1001) {
            showPromotions(result);
        }
    }


    private void showPromotions(PlaylistResult result) {
        // Installs a new adapter and makes the list visible before submitting, which undoes the
        // null adapter and GONE visibility that onRefresh leaves behind.
        loadPromotions();
        adapter.submitList(result.promotions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view model must exist before the next line, which starts the network load through
        // it.
        initViewModel(PlaylistFragmentViewModel.class);
        viewModel.loadPromotions();
        mSwipeContainer.setOnRefreshListener(this);
        setupRecyclerView();
        observeViewModel();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        disposables.clear();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(100);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setHasFixedSize(true);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 16dp converted to pixels and truncated to int; at a density of 2.0 that is a 32px gap
        // below each item.
        final int spacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Compared against the current adapter's count, so the gap is dropped only for the
                // item that is now last in the list.
                if (position == parent.getAdapter().getItemCount() - 1)
                    // no bottom spacing after the last item
                    outRect.bottom = 0;
                else
                    outRect.bottom = spacing;
            }
        });
        loadPromotions();
    }

    private void loadPromotions() {
        mRvPromotions.setVisibility(View.VISIBLE);
        adapter = new PlaylistFragmentAdapter(new NoOpEntryDiffCallback(), new PlaylistViewHolderFactory(), viewModel.isPersianLanguage());
        mRvPromotions.setAdapter(adapter);

        // Disposes the subscription to the previous adapter's slider events before subscribing to
        // the new one, so only one stays active.
        if (adapterDisposable != null && !adapterDisposable.isDisposed()) {
            adapterDisposable.dispose();
        }

        // Events are consumed with no action; only errors are logged.
        adapterDisposable = adapter.getSliderEvents().share().subscribe(v -> {
        }, throwable -> {
            timber.log.Timber.e(throwable, "sending genre action failed");
        });
        disposables.add(adapterDisposable);

    }


    public void scrollToTop() {
        // Holds the vertical scroll offset in pixels, not an item position; 0 means the list is
        // already at the top.
        final int firstVisibleItemPosition = mRvPromotions.computeVerticalScrollOffset();
        if (firstVisibleItemPosition == 0)
            return;
        // With no adapter yet, or an empty list, there is nothing to scroll to.
        final int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (itemCount > 0)
            layoutManager.smoothScrollToPosition(mRvPromotions, null, 0);
    }


    @Override
    public void onRefresh() {
        // The spinner stops at once instead of when the load finishes, and the hidden list stays
        // GONE until a successful result reaches renderState.
        mSwipeContainer.setRefreshing(false);
        mRvPromotions.setAdapter(null);
        mRvPromotions.setVisibility(View.GONE);
        viewModel.loadPromotions();
    }
}
