/*
 * Loads a playlist's tracks page by page, reads and sends its follow state, and passes local
 * playlist and track storage calls straight to the repository. Each network request runs on the
 * scheduler from the injected module, is added to the shared disposables and sends its result to
 * handleState, which posts it to state or intEvents depending on its code. The tracks list,
 * current page and hasNext flag kept here are read back by the activity when it opens the player
 * or a track dialog.
 */
package com.zalsanix.android.activities.singleplaylist;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.TrackModel;

import timber.log.Timber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel of the single playlist screen
 */
public class SinglePlaylistActivityViewModel extends BaseViewModel<SinglePlaylistResult> {
    private final SinglePlaylistRepository repository;
    /**
     * Starts as an empty ArrayList and is replaced by the list of each non-empty 1001 result.
     */
    private List<TrackModel> tracks = new ArrayList<>();
    /**
     * Copied from each 1001 result; it decides whether loadMoreTracks sends a request.
     */
    private boolean hasNext;
    /**
     * Page number sent with every track request, starting at 1.
     */
    private int page = 1;

    SinglePlaylistActivityViewModel(SinglePlaylistRepository repository, CompositeDisposable compositeDisposable, SchedulerModule scheduler) {
        super(compositeDisposable, scheduler);
        this.repository = repository;
    }

    /**
     * start requesting tracks from server via the internet
     */
    public void loadTracks(int playlistId, boolean isPlaylist) {
        // Either branch ends in fetchTracks for the current page.
        if (isPlaylist)
            fetchTracks(playlistId, true);
        else
            loadPlaylist(playlistId);
    }

    /**
     * request first tracks in list from the api
     */
    public void loadPlaylist(int playlistId) {
        fetchTracks(playlistId, false);
    }

    /**
     * request for more items in the list
     */
    public void loadMoreTracks(int playlistId) {
        // page is raised before hasNext is checked, e.g. from 1 to 2 on the first call, whether or
        // not a request follows.
        page++;
        if (hasNext)
            fetchTracks(playlistId, false);
    }

    /**
     * call the repository to request for tracks and subscribe to it
     */
    private void fetchTracks(int playlistId, boolean isPlaylist) {
        // Success and failure both reach handleState; a failure becomes a result built from the
        // error code by ofCount.
        Disposable subscription = repository.getPlaylistTracks(playlistId, page)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe((result) -> {
                    Timber.d("loading album tracks state success %s", result.toString());
                    handleState(result);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int httpCode) {
                        Timber.e(throwable, "loading state failed");
                        handleState(SinglePlaylistResult.ofCount(code));
                    }
                });
        disposables.add(subscription);
    }

    /**
     * generate repository pipeline to change follow status of current playlist
     */
    public void followPlaylist(int playlistId, int action) {
        // Failures are only logged, so the activity keeps the follow state it set when tapped.
        Disposable subscription = repository.sendPlaylistAction(playlistId, action)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe((result) -> {
                    Timber.d("follow Playlist state success %s", result.toString());
                    handleState(result);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int httpCode) {
                        Timber.e(throwable, "follow state failed");
                    }
                });
        disposables.add(subscription);
    }

    /**
     * request the follow state of the given playlist
     */
    public void toggleFollow(int playlistId) {
        // Requests the current follow status and passes the result, or an ofCount result on error,
        // through handleState.
        Disposable subscription = repository.getFollowStatus(playlistId)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe((result) -> {
                    Timber.d("follow Playlist state success %s", result.toString());
                    handleState(result);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int httpCode) {
                        Timber.e(throwable, "follow state failed");
                        handleState(SinglePlaylistResult.ofCount(code));

                    }
                });
        disposables.add(subscription);
    }

    /**
     * handle results returned from the repository based on their code
     */
    private void handleState(SinglePlaylistResult state) {
        // 1001 also records hasNext and stores non-empty tracks, 1002 goes to intEvents unless its
        // count is 1, 1003 to 1006 are posted unchanged, and other codes are dropped.
        switch (state.code) {
            case 1001:
                hasNext = state.hasMore;
                this.state.postValue(state);
                if (state.tracks != null && !state.tracks.isEmpty())
                    setTracks(state.tracks);
                break;

            case 1002:
                if (state.count != 1)
                    intEvents.postValue(state.count);
                break;
            case 1005:
                this.state.postValue(state);
                break;
            case 1006:
                this.state.postValue(state);
                break;
            case 1003:
                this.state.postValue(state);
                break;
            case 1004:
                this.state.postValue(state);
                break;
        }
    }

    public List<TrackModel> getTracks() {
        return tracks;
    }

    private void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        return hasNext;
    }

    /**
     * @return login state of user
     */
    public boolean isLoggedIn() {
        return repository.isUserLoggedIn();
    }

    /**
     * @return subscription state of user
     */
    public boolean isSubscribed() {
        // Download access is what the activity reads as subscribed when deciding whether to show
        // the interstitial.
        return repository.isDownloadEnabled();
    }

    public void saveTrack(TrackTableModel tableModel) {
        repository.saveTrack(tableModel);
    }

    public PlaylistTableModel findPlaylistByName(String playlistName) {
        return repository.getPlaylistByKey(playlistName);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getSavedPlaylists();
    }

    public void savePlaylist(PlaylistTableModel tableModel) {
        repository.savePlaylist(tableModel);
    }

    public void updatePlaylist(PlaylistTableModel tableModel, long id) {
        // id selects the stored record that is written with tableModel.
        repository.savePlaylistAt(tableModel, id);
    }

    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }

}
