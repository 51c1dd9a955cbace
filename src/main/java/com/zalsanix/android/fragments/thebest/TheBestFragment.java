/*
 * Shows trend lists on three pager pages under a tab strip, and adds tracks to playlists stored on
 * the device. onCreateView binds the views, sets up the view model, starts loadTrends and calls
 * observeViewModel. renderState acts only on code 1001 and passes the trends to showTrends, which
 * builds TheBestPagerAdapter and wires the tabs. Selecting a tab runs highlightTab, which moves
 * the pager and swaps bold and regular fonts on the tab titles. Playlist work runs through
 * onActivityResult: request 10001 opens AddToPlaylistDialog with this fragment as target under
 * request 10002. The dialog's 10002 result either adds the track to an existing playlist or
 * creates a playlist by name.
 */
package com.zalsanix.android.fragments.thebest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildFragment;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.servermodel.TrendModel;
import com.zalsanix.android.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class TheBestFragment extends BaseFragment<TrendsResult, TheBestFragmentViewModel> {

    /**
     * TheBestFragment_ViewBinding fills these two fields when ButterKnife.bind runs in
     * onCreateView, and unbind sets them back to null. They can only be used between onCreateView
     * and onDestroyView.
     */
    @BindView(R.id.tlTrends)
    TabLayout mTlTrends;

    @BindView(R.id.vpTrends)
    CustomViewPager mVpTrends;

    /**
     * Holds the binding returned by ButterKnife.bind. It must be unbound exactly once per view,
     * because a second unbind throws IllegalStateException.
     */
    Unbinder unbinder;


    /**
     * Stays null until the first showTrends. Each later showTrends replaces it with a new adapter,
     * so reloadChildren and updateChildren check it before use.
     */
    TheBestPagerAdapter pagerAdapter;

    @Override
    public void renderState(TrendsResult trendsResult) {
        // The view model only posts success results to state and sends errors to intEvents, but
        // this check still ignores any code other than 1001.
        if (trendsResult.code == 1001) showTrends(trendsResult.trends);
    }


    /**
     * The Bundle is empty, and this fragment reads no arguments from it.
     */
    public static TheBestFragment newInstance() {
        Bundle args = new Bundle();
        TheBestFragment fragment = new TheBestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_the_best, container, false);
        // Binding has to come before any use of mTlTrends or mVpTrends, including showTrends when
        // a result arrives.
        unbinder = ButterKnife.bind(this, fragmentView);

        // viewModel is used on the next line, so initViewModel has to run first. Because
        // loadTrends is called here, trends are fetched again every time the view is recreated.
        initViewModel(TheBestFragmentViewModel.class);
        viewModel.loadTrends();

        observeViewModel();

        return fragmentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so a result arriving later must not
        // reach showTrends.
        unbinder.unbind();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showTrends(TrendModel trends) {
        // hideTrends sets the pager to GONE, so it is made visible again whenever fresh trends
        // arrive.
        mVpTrends.setVisibility(View.VISIBLE);
        // Uses the child fragment manager, so the three page fragments are nested inside this
        // fragment.
        pagerAdapter = new TheBestPagerAdapter(getContext(), getChildFragmentManager(), trends);
        mVpTrends.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, three in all, titled by getPageTitle.
        mTlTrends.setupWithViewPager(mVpTrends);
        mVpTrends.setPagingEnabled(false);
        // With three pages, starting on page 2 and keeping 3 pages offscreen, pages 0 to 2 are all
        // retained. getFragmentAt can therefore find each one once it has been instantiated.
        mVpTrends.setOffscreenPageLimit(3);
        // Opens on page 2, which getItem fills with the weekly list. The font listener is added
        // after this call, so this first selection does not run highlightTab.
        mVpTrends.setCurrentItem(2);

        // Only the first callback acts: it passes tab.getPosition() as the index to highlightTab. The other
        // two callbacks do nothing.
        mTlTrends.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                highlightTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Scrolls the pages to the top only if all three are already recorded by the adapter's
        // instantiateItem. If any is missing, nothing happens.
        updateChildren();

    }

    // Each tab view inside the tab strip holds its title TextView at index 1
    private void highlightTab(int index) {
        // The index is the tab position and equals the pager page, 0 to 2; any other value does
        // nothing. Child 0 of the TabLayout holds the tab views in order. Each case gives the
        // chosen title the bold font and the other two the regular font, using the shabnam pair
        // when isPersianLanguage is true and the roboto pair otherwise. Example: index 1 moves to
        // page 1, makes tab 1 bold, and makes tabs 0 and 2 regular.
        switch (index) {
            case 0:
                mVpTrends.setCurrentItem(0);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_regular));
                } else {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
                }
                break;
            case 1:
                mVpTrends.setCurrentItem(1);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_regular));
                } else {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
                }
                break;
            case 2:
                mVpTrends.setCurrentItem(2);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.shabnam_regular));
                } else {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlTrends.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(android.support.v4.content.res.ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
                }
                break;
        }

    }


    /**
     * Smooth-scrolls all three pages to the top. Only the adapter is checked for null, so all
     * three page fragments must already be recorded in it.
     */
    public void reloadChildren() {
        if (pagerAdapter != null) {
            ((TheBestChildFragment) pagerAdapter.getFragmentAt(0)).smoothScrollToTop();
            ((TheBestChildFragment) pagerAdapter.getFragmentAt(1)).smoothScrollToTop();
            ((TheBestChildFragment) pagerAdapter.getFragmentAt(2)).smoothScrollToTop();

        }

    }


    /**
     * Jumps all three pages to the top without animation. It is called at the end of showTrends,
     * and it is skipped unless the adapter and all three fragments exist.
     */
    public void updateChildren() {
        if (pagerAdapter != null
                && pagerAdapter.getFragmentAt(0) != null
                && pagerAdapter.getFragmentAt(1) != null
                && pagerAdapter.getFragmentAt(2) != null) {

            ((TheBestChildFragment) pagerAdapter.getFragmentAt(0)).scrollToTop();

            ((TheBestChildFragment) pagerAdapter.getFragmentAt(1)).scrollToTop();

            ((TheBestChildFragment) pagerAdapter.getFragmentAt(2)).scrollToTop();

        }

    }

    /**
     * Hides the pager and requests trends again. A new success result then reaches showTrends,
     * which shows the pager again with a fresh adapter.
     */
    public void hideTrends() {
        mVpTrends.setVisibility(View.GONE);
        viewModel.loadTrends();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result under 10001 that carries an "addTrackToPlaylist" extra opens the playlist
        // picker for that TrackModel. Results without data or without that extra are ignored.
        if (requestCode == 10001) {

            if (data != null && data.hasExtra("addTrackToPlaylist")) {
                showPlaylistPicker(data.getParcelableExtra("addTrackToPlaylist"));

            }
        }

        // 10002 is the target request code given to AddToPlaylistDialog in showPlaylistPicker. The
        // two extras are checked independently, so data holding both first adds to a playlist and
        // then creates one.
        if (requestCode == 10002) {
            if (data != null && data.hasExtra("addTrackToPlaylist")) {
                // "position" defaults to 0 if missing, which selects the first playlist.
                addTrackToPlaylist(data.getIntExtra("position", 0), data.getParcelableExtra("addTrackToPlaylist"));

            }
            if (data != null && data.hasExtra("createPlaylist")) {
                createPlaylistWithTrack(data.getParcelableExtra("createPlaylist"), data.getStringExtra("name"));

            }
        }
    }

    /**
     * A null track does nothing. Otherwise the dialog receives the track, the allowed playlist
     * count, the login flag and this class's simple name.
     */
    public void showPlaylistPicker(TrackModel track) {
        if (track != null) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle args = new Bundle();
            args.putParcelable("track", track);
            args.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            args.putBoolean("isLogin", viewModel.isUserLoggedIn());
            args.putString("whoIs", TheBestFragment.class.getSimpleName());
            // The "playlists" key is only set when at least one playlist exists. The cast requires
            // the repository to return an ArrayList, or it throws ClassCastException.
            if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty())
                args.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
            addToPlaylistDialog.setArguments(args);

            // If the activity is destroyed or finishing, the dialog is not shown and the request
            // is dropped without a message.
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                addToPlaylistDialog.setTargetFragment(this, 10002);
                addToPlaylistDialog.show(getFragmentManager(), addToPlaylistDialog.getTag());
            }
        }
    }

    /**
     * position indexes a fresh getPlaylists() result, so it has to match the order of the list
     * given to the dialog. The track row is saved before any checks, so it is written even when
     * the playlist is full or already contains the track.
     */
    public void addTrackToPlaylist(int position, TrackModel track) {
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        playlistTableModel = viewModel.getPlaylists().get(position);
        viewModel.saveTrack(trackTableModel);

        // The cap is 100 tracks: a playlist with 99 accepts one more, while one with 100 shows
        // playlist_limited_size and is not updated.
        if (playlistTableModel.tracks.size() < 100) {

            if (playlistTableModel.tracks.isEmpty()) {
                playlistTableModel.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            } else {
                boolean isFind = false;

                for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                    // A track counts as a duplicate only when both its track id and its offline
                    // flag match. The new entry's flag is "0", so an entry with the same id but a
                    // different flag does not block it.
                    if (playlistTableModel.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && playlistTableModel.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {

                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    playlistTableModel.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));

                }
            }
            // The playlist's offline flag is set to "0" and the playlist is written back even when
            // the track was a duplicate.
            playlistTableModel.setIsOffline("0");
            viewModel.updatePlaylist(playlistTableModel, playlistTableModel.getId());
        } else showToast(getString(R.string.playlist_limited_size));


    }

    /**
     * If a playlist with this name already exists, it is reused and has_already_been_created is
     * shown. Otherwise a new playlist is named, given id, user id and offline flag values of "1",
     * "1" and "0", saved, and create_successfully is shown.
     */
    public void createPlaylistWithTrack(TrackModel track, String name) {
        PlaylistTableModel currentPlaylist = new PlaylistTableModel();
        if (viewModel.getPlaylistByName(name) != null) {
            currentPlaylist = viewModel.getPlaylistByName(name);
            showToast(getString(R.string.has_already_been_created));
        } else {
            currentPlaylist.setName(name);
            currentPlaylist.setPlaylistId("1");
            currentPlaylist.setUserId("1");
            currentPlaylist.setIsOffline("0");

            viewModel.savePlaylist(currentPlaylist);
            showToastRes(R.string.create_successfully);

        }
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());
        viewModel.saveTrack(trackTableModel);

        // An empty track list gets the track with no duplicate or size check.
        if (currentPlaylist.tracks == null || currentPlaylist.tracks.isEmpty()) {
            currentPlaylist.tracks.add(trackTableModel);

        } else {
            boolean isFind = false;

            for (int i = 0; i < currentPlaylist.tracks.size(); i++) {
                if (currentPlaylist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && currentPlaylist.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                    isFind = true;
                    break;
                }
            }
            // The size check runs after the duplicate search. At 100 tracks only the limit toast
            // is shown, and a duplicate is skipped without any message.
            if (currentPlaylist.tracks.size() < 100) {
                if (!isFind) currentPlaylist.tracks.add(trackTableModel);

            } else showToast(getString(R.string.playlist_limited_size));
        }
        // The id is looked up by name again, so a playlist created above gets the id it received
        // when savePlaylist stored it.
        viewModel.updatePlaylist(currentPlaylist, viewModel.getPlaylistByName(currentPlaylist.getName()).getId());

    }

    /**
     * Returns the same repository list that showPlaylistPicker passes to the dialog.
     */
    public List<PlaylistTableModel> getPlaylists() {
        return viewModel.getPlaylists();
    }
}
