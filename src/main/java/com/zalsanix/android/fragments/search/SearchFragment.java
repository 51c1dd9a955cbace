/*
 * Runs a search screen with three panels shown one at a time: a genre suggestion list, a tabbed
 * result pager and an empty state, with a progress bar while a search is running. A query of at
 * least three non-blank characters, sent from the keyboard's search key or the search icon, calls
 * the view model's search. The view model then posts SearchResult states, and renderState turns
 * them into panel switches. The suggestion list is filled by loadGenres on creation and by
 * loadNextPage on scroll, and tapping a genre opens SingleGenreActivity. View fields are valid
 * only between onCreateView and onDestroyView.
 */
package com.zalsanix.android.fragments.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import timber.log.Timber;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.GenreDiffCallback;
import com.zalsanix.android.fragments.category.GenreAdapter;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.genre.GenreViewHolderFactory;
import com.zalsanix.android.views.CustomViewPager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SearchFragment extends BaseFragment<SearchResult, SearchFragmentViewModel> {

    @BindView(R.id.imgSearch)
    AppCompatImageView mImgSearch;
    @BindView(R.id.edtSearch)
    AppCompatEditText mEdtSearch;
    @BindView(R.id.rlSearchBox)
    RelativeLayout mRlSearchBox;
    @BindView(R.id.tlSearchResult)
    TabLayout mTlSearchResult;
    @BindView(R.id.vpSearchResult)
    CustomViewPager mVpSearchResult;
    @BindView(R.id.rlSearchResult)
    RelativeLayout mRlSearchResult;
    @BindView(R.id.rlSearchSuggestion)
    RelativeLayout mRlSearchSuggestion;
    @BindView(R.id.pbarSearch)
    ProgressBar mPbarSearch;
    @BindView(R.id.viewDivider)
    View mViewDivider;
    @BindView(R.id.rvSuggestions)
    RecyclerView mRvSuggestions;
    @BindView(R.id.imgClose)
    AppCompatImageView mImgClose;
    @BindView(R.id.rlEmptyState)
    RelativeLayout mRlEmptyState;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding it a
     * second time throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * A new adapter replaces this one for every result set shown by showSearchResults.
     */
    private SearchPagerAdapter resultsAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Created in setupSuggestions; renderState's 1005 case submits genre lists to it, so it must
     * exist before any state is observed.
     */
    GenreAdapter categoryAdapter;
    /**
     * Holds the suggestion click subscription, which onDestroyView clears.
     */
    CompositeDisposable disposables;
    /**
     * Raw, untrimmed text of the last accepted query, passed to the pager adapter together with
     * the query returned in the state.
     */
    private String lastQuery = "";

    public static SearchFragment newInstance() {
        SearchFragment searchFragment = new SearchFragment();

        Bundle args = new Bundle();
        searchFragment.setArguments(args);

        return searchFragment;

    }

    @Override
    public void renderState(SearchResult state) {
        // Only codes 1003, 1004 and 1005 change the screen; renderState ignores every other code.
        switch (state.code) {
            case 1003:
                // A 1003 state with null searchModels changes nothing, so the progress bar shown
                // by the search stays visible. An empty list falls through to the empty state.
                if (state.searchModels == null) break;
                // The results path hides the progress bar inside showSearchResults, so both the
                // non-empty and the empty outcome end the loading display.
                if (!state.searchModels.isEmpty()) {
                    showSearchResults(state);
                    break;
                }
            // Reached directly or from an empty 1003 result; everything except the empty state is
            // hidden.
            case 1004:
                mPbarSearch.setVisibility(View.GONE);
                mRlSearchResult.setVisibility(View.GONE);
                mRlSearchSuggestion.setVisibility(View.GONE);
                mRlEmptyState.setVisibility(View.VISIBLE);
                break;
            // A 1005 state always brings the suggestion panel forward and hides results and the
            // empty state, whatever was on screen before.
            case 1005:
                mPbarSearch.setVisibility(View.GONE);
                mRlSearchResult.setVisibility(View.GONE);
                mRlEmptyState.setVisibility(View.GONE);
                mRlSearchSuggestion.setVisibility(View.VISIBLE);
                bindGenres(state);
                break;
        }
    }

    private void bindGenres(SearchResult state) {
        // The view model keeps this same list through setGenres when it is non-empty, so adapter
        // positions index into getGenres() in the click handler.
        categoryAdapter.submitList(state.genres);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        // Binds views to the fragments
        unbinder = ButterKnife.bind(this, view);

        // This must run before setupSuggestions, which reads viewModel.isPersianLanguage(), and
        // before loadGenres below.
        initViewModel(SearchFragmentViewModel.class);
        // Starts the first genre request before the adapter exists; its result is handled only
        // through observeViewModel, which runs after setupSuggestions.
        viewModel.loadGenres();
        setupListeners();
        setupSuggestions();
        // Called last so that categoryAdapter and the listeners are in place before any state
        // reaches renderState.
        observeViewModel();

        // Returns fragment's view
        return view;
    }

    private void setupListeners() {
        // Handles the keyboard's search action with the same checks as the search icon in
        // onViewClicked.
        mEdtSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // The length check uses the trimmed text, but the untrimmed text is sent. For
                // example, "  rock " trims to 4 characters, passes, and is searched with its
                // spaces.
                if (!TextUtils.isEmpty(mEdtSearch.getText().toString()) && mEdtSearch.getText().toString().trim().length() >= 3) {
                    lastQuery = mEdtSearch.getText().toString();
                    ((SearchFragmentViewModel) viewModel).search("all", mEdtSearch.getText().toString());
                    // The other panels are hidden and the progress bar is shown until renderState
                    // receives a 1003 or 1004 state.
                    mRlSearchResult.setVisibility(View.GONE);
                    mRlSearchSuggestion.setVisibility(View.GONE);
                    mRlEmptyState.setVisibility(View.GONE);
                    mPbarSearch.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    mEdtSearch.setError(getString(R.string.search_insert_your_query));
                } else if (mEdtSearch.getText().toString().trim().length() < 3) {
                    mEdtSearch.setError(getString(R.string.search_less_character));
                } else {
                    mEdtSearch.setError(getString(R.string.unauthorized_character));
                }
                // Returning true consumes the search action whether or not the query was accepted.
                // Other actions return false and keep the editor's default handling.
                return true;
            }
            return false;
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text, or leaving only spaces, returns to the suggestion panel and
                // hides the close icon; any visible character shows the icon again.
                if (mEdtSearch.getText().toString().trim().length() == 0) {
                    mImgClose.setVisibility(View.GONE);
                    mRlSearchResult.setVisibility(View.GONE);
                    mRlEmptyState.setVisibility(View.GONE);
                    mRlSearchSuggestion.setVisibility(View.VISIBLE);
                    mPbarSearch.setVisibility(View.GONE);
                } else {
                    mImgClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void showSearchResults(SearchResult state) {
        // The previous adapter is cleared before a new one is built, so the tabs always come from
        // the new searchModels.
        if (resultsAdapter != null) resultsAdapter.clear();
        resultsAdapter = new SearchPagerAdapter(getContext(), getChildFragmentManager(), lastQuery, state.searchModels, state.query);
        mVpSearchResult.setAdapter(resultsAdapter);
        mTlSearchResult.setupWithViewPager(mVpSearchResult);
        // Keeps up to four pages on each side of the current one attached, so they are not torn
        // down when swiped away.
        mVpSearchResult.setOffscreenPageLimit(4);
        // Opens on the last tab; with 5 pages, for example, the pager starts at index 4.
        mVpSearchResult.setCurrentItem(resultsAdapter.getCount() - 1);
        mPbarSearch.setVisibility(View.GONE);
        mRlSearchSuggestion.setVisibility(View.GONE);
        mRlEmptyState.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);

        // Runs after setupWithViewPager because that call rebuilds the tabs from the adapter,
        // which would discard custom views set earlier.
        for (int i = 0; i < mTlSearchResult.getTabCount(); i++) {
            // The cast needs the layout's root to be a TextView; inflating with a null parent
            // drops the root's layout params.
            TextView tabOne = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_item, null);
            TabLayout.Tab tab = mTlSearchResult.getTabAt(i);
            if (tab != null)
                tab.setCustomView(tabOne);
        }
    }

    private void setupSuggestions() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        GenreDiffCallback genreDiffCallback = new GenreDiffCallback();
        GenreViewHolderFactory factory = new GenreViewHolderFactory();
        // The language flag is read once here, so a language change shows only after the view is
        // recreated.
        categoryAdapter = new GenreAdapter(genreDiffCallback, factory, viewModel.isPersianLanguage());
        mRvSuggestions.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen item views ready for reuse without rebinding.
        mRvSuggestions.setItemViewCacheSize(30);
        mRvSuggestions.setDrawingCacheEnabled(false);
        mRvSuggestions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_category_list));
        mRvSuggestions.addItemDecoration(dividerItemDecoration);
        mRvSuggestions.setAdapter(categoryAdapter);
        // Each scroll to the end asks the view model for the next page, and the view model fetches
        // only while the last genre page reported hasMore.
        mRvSuggestions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                ((SearchFragmentViewModel) viewModel).loadNextPage();
            }
        });
        Disposable actions = categoryAdapter.observeItems()
                .share()
                .subscribe(action -> {
                    // Only action 0 opens a genre; the subscriber ignores other action codes.
                    if (action.getAction() == 0) {
                        Timber.d("rv item clicked with action= %s", action.toString());
                        Intent intent = new Intent(getContext(), SingleGenreActivity.class);
                        // The position indexes the view model's genre list, which mirrors the list
                        // submitted to the adapter. The cast requires the genre objects to be
                        // Parcelable at runtime.
                        intent.putExtra("genre", (Parcelable) ((SearchFragmentViewModel) viewModel).getGenres().get(action.getPosition()));
                        startActivity(intent);
                    }
                }, e -> {
                    Timber.e(e, "sending genre action failed");
                });
        // Added so that the clear() in onDestroyView ends the subscription along with the view.
        disposables.add(actions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear() disposes the current subscriptions but leaves the composite usable, so
        // setupSuggestions can add to it on the next onCreateView.
        disposables.clear();
    }

    private void hideKeyboard() {
        // The focused view supplies the window token; with no focused view the keyboard is left as
        // it is.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @OnClick({R.id.imgClose, R.id.imgSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                // Clearing the text also fires afterTextChanged, which applies the same panel
                // reset as the lines below.
                mEdtSearch.getText().clear();
                mImgClose.setVisibility(View.GONE);
                mRlSearchResult.setVisibility(View.GONE);
                mRlEmptyState.setVisibility(View.GONE);
                mRlSearchSuggestion.setVisibility(View.VISIBLE);
                mPbarSearch.setVisibility(View.GONE);
                break;
            case R.id.imgSearch:
                // Same rules as the editor's search action: at least 3 characters after trimming.
                if (!TextUtils.isEmpty(mEdtSearch.getText().toString()) && mEdtSearch.getText().toString().trim().length() >= 3) {
                    lastQuery = mEdtSearch.getText().toString();
                    viewModel.search("all", mEdtSearch.getText().toString());
                    mRlSearchResult.setVisibility(View.GONE);
                    mRlSearchSuggestion.setVisibility(View.GONE);
                    mRlEmptyState.setVisibility(View.GONE);
                    mPbarSearch.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    mEdtSearch.setError(getString(R.string.search_insert_your_query));
                } else if (mEdtSearch.getText().toString().trim().length() < 3) {
                    mEdtSearch.setError(getString(R.string.search_less_character));
                } else {
                    mEdtSearch.setError(getString(R.string.unauthorized_character));
                }
                break;
        }
    }
}
