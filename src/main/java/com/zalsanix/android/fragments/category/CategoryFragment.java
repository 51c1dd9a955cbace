/*
 * Shows a vertical list of genres and keeps it fed from CategoryFragmentViewModel. onCreateView
 * binds the views, creates the view model and starts a load, then wires up the RecyclerView and
 * the observation. renderState passes the genre list of each successful CategoryState to
 * GenreAdapter. Scrolling near the end of the list asks the view model for the next page. The
 * disposables field must be injected before onCreateView, because setupRecyclerView adds a
 * subscription to it and onDestroyView clears it.
 */
package com.zalsanix.android.fragments.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.GenreDiffCallback;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.genre.GenreViewHolderFactory;

public class CategoryFragment extends BaseFragment<CategoryState, CategoryFragmentViewModel> {

    @BindView(R.id.rvCategories)
    RecyclerView mRvCategories;
    /**
     * Set from outside by CategoryFragmentMembersInjector, never inside this class.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    private LinearLayoutManager layoutManager;
    GenreAdapter adapter;
    Unbinder unbinder;


    @Override
    public void renderState(CategoryState state) {
        // 1001 marks a successful state
        if (state.code == 1001) {
            bindGenres(state);
        }
    }


    private void bindGenres(CategoryState state) {
        adapter.submitList(state.genres);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Must run before setupRecyclerView, which reads mRvCategories.
        unbinder = ButterKnife.bind(this, view);
        initViewModel(CategoryFragmentViewModel.class);

        // A restored fragment asks for the repository's cached state, while a fresh one fetches
        // the current page from the network.
        if (savedInstanceState != null) {
            viewModel.load(true);
        } else {
            viewModel.load(false);
        }

        setupRecyclerView();
        observeViewModel();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops the adapter-item subscription made in setupRecyclerView, so a recreated view does
        // not carry it over.
        disposables.clear();
    }


    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new GenreAdapter(new GenreDiffCallback(), new GenreViewHolderFactory(), viewModel
                .isPersianLanguage());
        mRvCategories.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen rows ready for reuse without rebinding them.
        mRvCategories.setItemViewCacheSize(30);
        mRvCategories.setDrawingCacheEnabled(false);
        mRvCategories.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The value 1 equals DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_category_list));
        mRvCategories.addItemDecoration(itemDecoration);
        mRvCategories.setAdapter(adapter);
        mRvCategories.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int total, final RecyclerView view) {
                ((CategoryFragmentViewModel) viewModel).loadNextPage();
            }
        });

        // share() multicasts the adapter's click-action stream, and any error in it is only
        // logged.
        io.reactivex.disposables.Disposable subscribe = adapter.observeItems()
                .share()
                .subscribe(genreAction -> {

                }, throwable -> {
                    timber.log.Timber.e(throwable, "sending genre action failed");
                });
        disposables.add(subscribe);
    }

}
