/*
 * Shows an artist's albums in a three-column grid and loads further pages as the user scrolls. The
 * artist id travels in the fragment arguments. onCreateView binds the views, starts the first load
 * through the view model and builds the grid before observing. Each observed state is then drawn
 * by renderState: a success with albums feeds the adapter, while a failure or an empty list swaps
 * the grid for the empty-state view.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;

import javax.inject.Provider;

public class AlbumsFragment extends BaseFragment<AlbumsState,AlbumsFragmentViewModel> {

    @BindView(R.id.rvArtistAlbums)
    RecyclerView mRvArtistAlbums;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.nsvEmptyState)
    NestedScrollView mNsvEmptyState;
    @BindView(R.id.pbarAlbums)
    ProgressBar mPbarAlbums;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Set by AlbumsFragmentInjector; it must be present before onCreateView, where
     * setupRecyclerView asks it for the adapter.
     */
    Provider<AlbumsAdapter> adapterProvider;
    AlbumsAdapter adapter;


    /**
     * The id goes under the key "id", the same key that onCreateView and the scroll listener read
     * back.
     */
    public static AlbumsFragment newInstance(int id) {
        AlbumsFragment fragment = new AlbumsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void renderState(AlbumsState state) {
        // 1001 is the code AlbumsState.success sets; any other code, such as 1002 from
        // AlbumsState.error, hides the progress bar and the list and shows the empty state.
        if(state.code == 1001){
            renderAlbums(state);
            mPbarAlbums.setVisibility(View.GONE);
        }else{
            mPbarAlbums.setVisibility(View.GONE);
            mRvArtistAlbums.setVisibility(View.GONE);
            mNsvEmptyState.setVisibility(View.VISIBLE);
        }
    }

    private void renderAlbums(AlbumsState state) {
        // A success with a null or empty list looks the same as a failure.
        if(state.albums == null || state.albums.isEmpty()){
            mRvArtistAlbums.setVisibility(View.GONE);
            mNsvEmptyState.setVisibility(View.VISIBLE);
        }else{
            mNsvEmptyState.setVisibility(View.GONE);
            mRvArtistAlbums.setVisibility(View.VISIBLE);
            // The list already holds every page loaded so far, because the repository prepends
            // earlier pages, so it replaces the adapter's contents and ListAdapter diffs the
            // change.
            adapter.submitList(state.albums);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_albums, container, false);
        unbinder = ButterKnife.bind(this,rootView);
        initViewModel(AlbumsFragmentViewModel.class);
        // Requests the view model's current page, which is 1 on the first load.
        viewModel.loadAlbums(getArguments().getInt("id"));
        // setupRecyclerView must run before observeViewModel, because a delivered state reaches
        // renderAlbums, which calls submitList on the adapter assigned there.
        setupRecyclerView();
        observeViewModel();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, and a second unbind throws.
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        adapter = adapterProvider.get();
        // 16 dp converted to pixels and cast to int; at density 2.0 this is 32 px.
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        mRvArtistAlbums.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen item views before they go to the recycled pool.
        mRvArtistAlbums.setItemViewCacheSize(30);
        mRvArtistAlbums.setDrawingCacheEnabled(false);
        mRvArtistAlbums.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvArtistAlbums.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // the outer columns swap their left and right spacing between the two modes
                if(viewModel.isRtl()){
                    // Position % 3 gives the column in this three-span grid. At spacing 32, column
                    // 0 gets 8 px on the left and 24 on the right, column 2 gets the reverse, the
                    // middle column gets 16 on each side, and every item gets 16 on top and 16 on
                    // bottom.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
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
                }else{
                    // At spacing 32, column 0 gets 24 px on the left and 8 on the right. Combined
                    // with the middle column's 16 px per side, every gap between neighbours and
                    // both outer edges come to 24 px, and rows sit 32 px apart.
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
        mRvArtistAlbums.setAdapter(adapter);
        mRvArtistAlbums.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int last_View_Item_Position, RecyclerView view) {
                // The view model advances its page here and fetches only while the last state
                // reported more pages.
                viewModel.loadNextPage(getArguments().getInt("id"));
            }
        });

    }
}
