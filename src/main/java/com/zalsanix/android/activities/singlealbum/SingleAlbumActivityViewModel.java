/*
 * Drives the single-album screen. Each load, like or like-status call subscribes to a repository
 * stream on the injected scheduler. Every emitted AlbumState, or an error state built from a
 * failure, goes through handleResult, which posts it to the inherited state holder or, for errors,
 * to the int event stream. The latest non-empty track list is also kept for getTracks, and every
 * subscription joins the shared CompositeDisposable, so disposing that container cancels pending
 * work. The remaining methods call the repository's playlist, track and preference methods
 * directly.
 */
package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.ArrayList;
import java.util.List;

public class SingleAlbumActivityViewModel extends BaseViewModel<AlbumState> {
    /**
     * Starts as an empty list, so getTracks returns an empty list before any load. It is replaced
     * only by a non-empty list from a tracks state.
     */
    private List<TrackModel> tracks = new ArrayList<>();
    private final SingleAlbumRepository repository;


    SingleAlbumActivityViewModel(SingleAlbumRepository repository, io.reactivex.disposables.CompositeDisposable disposables, SchedulerModule schedulers) {
        super(disposables, schedulers);
        this.repository = repository;
    }

    /**
     * With useCache true, the repository may answer from its last stored tracks state. False goes
     * through the one-argument overload, which does the same as fetchAlbumTracks with useCache
     * false.
     */
    public void loadAlbumTracks(int artistId, boolean useCache) {
        if (useCache) {
            fetchAlbumTracks(artistId, true);
        } else {
            loadAlbumTracks(artistId);
        }
    }

    public void loadAlbumTracks(int artistId) {
        fetchAlbumTracks(artistId, false);
    }

    private void fetchAlbumTracks(int artistId, boolean useCache) {
        // No observeOn follows subscribeOn, so both callbacks run on the thread that scheduler
        // supplies; handleResult posts values rather than setting them.
        io.reactivex.disposables.Disposable subscription = repository.getAlbumTracks(artistId, useCache)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("loading album tracks state success %s", state.toString());
                    handleResult(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorStringRes, int titleStringRes) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        handleResult(AlbumState.ofError(errorStringRes));
                    }
                });

        // Joins the shared container so it is disposed with the others. No earlier load is
        // cancelled, so overlapping calls can both deliver results.
        disposables.add(subscription);
    }

    /**
     * Unlike the other two loaders, the error callback here only logs, so a failure posts neither
     * a state nor an event.
     */
    public void likeAlbum(int artistId, int itemId) {
        io.reactivex.disposables.Disposable subscription = repository.likeAlbum(artistId, itemId)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("like Album state success %s", state.toString());
                    handleResult(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorStringRes, int titleStringRes) {
                        timber.log.Timber.e(throwable, "like state failed");
                    }
                });

        disposables.add(subscription);
    }

    /**
     * Asks the repository for this album's follow/like status. The result arrives as a 1003 state
     * when the response is usable, a 1004 state when it is not, or an error state.
     */
    public void toggleAlbumLike(int artistId) {
        io.reactivex.disposables.Disposable subscription = repository.toggleAlbumLike(artistId)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("like Album state success %s", state.toString());
                    handleResult(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorStringRes, int titleStringRes) {
                        timber.log.Timber.e(throwable, "like state failed");
                        handleResult(AlbumState.ofError(errorStringRes));
                    }
                });

        disposables.add(subscription);
    }

    private void handleResult(AlbumState result) {
        // The codes match the AlbumState factories: 1001 ofTracks, 1002 ofError, 1003
        // ofFollowLike, 1004 ofLiked, 1005 ofAlbumLiked and 1006 ofNoChange. Any other code is
        // dropped without effect.
        switch (result.code) {
            case 1001: // tracks loaded
                state.postValue(result);
                // A null or empty list keeps the previous tracks. A load that returns nothing
                // still posts its state but leaves getTracks unchanged.
                if (result.tracks != null && !result.tracks.isEmpty()) {
                    setTracks(result.tracks);
                }
                break;
            case 1002: // error
                // Errors go to the int event stream, not to state, so the last posted state stays.
                // An error id of 1 is dropped entirely, while an id of 0 is posted as an event.
                if (result.errorCode != 1) {
                    intEvents.postValue(result.errorCode);
                }
                break;
            case 1003: // follow/like status
                state.postValue(result);
                break;
            case 1004:
                state.postValue(result);
                break;
            case 1005: // album liked
                state.postValue(result);
                break;
            case 1006: // no change
                state.postValue(result);
                break;
        }
    }

    /**
     * Returns the stored list itself, the same instance the tracks state carried, so changes made
     * by the caller show in both.
     */
    public List<TrackModel> getTracks() {
        return tracks;
    }

    private void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

    public boolean isAlbumLiked() {
        return repository.isDownloadEnabled();
    }

    public boolean isAlbumStored() {
        return repository.isFollowed();
    }

    public void saveTrack(TrackTableModel trackItem) {
        repository.saveTrack(trackItem);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return repository.findPlaylistByName(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistTable) {
        repository.savePlaylist(playlistTable);
    }

    public void addTrackToPlaylist(PlaylistTableModel playlist, long trackId) {
        repository.addTrackToPlaylist(playlist, trackId);
    }

    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }
}
