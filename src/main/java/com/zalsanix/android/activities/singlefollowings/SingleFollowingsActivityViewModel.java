/*
 * Drives the followings screen. Each show, hide or loadNext call for one of five categories
 * subscribes to the matching SingleFollowingsRepository stream and sends every emission through
 * handleResult. handleResult records hasNext, posts data results to state and error codes to
 * intEvents, and keeps the latest non-empty track list. All five categories share one page counter
 * and one hasMore flag. Every subscription is added to the CompositeDisposable passed in at
 * construction.
 */
package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SingleFollowingsActivityViewModel extends BaseViewModel<FollowingsResult> {

    private final SingleFollowingsRepository repository;

    /**
     * Page requested by the next uncached load. It starts at 1, only the loadNext* methods change
     * it, and nothing here resets it.
     */
    private int page = 1;

    /**
     * Holds the last non-empty track list seen by handleResult. It starts as an empty list and is
     * only replaced by non-null lists, so getTracks never returns null.
     */
    private List<TrackModel> tracks = new ArrayList<>();
    /**
     * Copied from the hasNext of every handled result, including ofError results and results
     * replayed from the repository cache. It gates the loadNext* methods.
     */
    private boolean hasMore;

    SingleFollowingsActivityViewModel(SingleFollowingsRepository repository, CompositeDisposable disposables, SchedulerModule dependency) {
        super(disposables, dependency);
        this.repository = repository;
    }

    /**
     * With true, the load may reuse the repository's cached result (userCache). With false, the
     * call goes through hideTracks, which always fetches the current page. The other four show
     * methods follow the same pattern.
     */
    public void showTracks(boolean isVisible) {
        if (isVisible)
            loadTracks(true);
        else
            hideTracks();
    }

    public void showAlbums(boolean isVisible) {
        if (isVisible)
            loadAlbums(true);
        else
            hideAlbums();
    }

    public void showPlaylists(boolean isVisible) {
        if (isVisible)
            loadPlaylists(true);
        else
            hidePlaylists();
    }

    public void showArtists(boolean isVisible) {
        if (isVisible)
            loadArtists(true);
        else
            hideArtists();
    }

    public void showGenres(boolean isVisible) {
        if (isVisible)
            loadGenres(true);
        else
            hideGenres();
    }

    /**
     * Passes userCache false, so the repository skips its cached result and requests the current
     * page again. The outcome still flows through handleResult like any other load.
     */
    public void hideTracks() {
        loadTracks(false);
    }

    public void hideAlbums() {
        loadAlbums(false);
    }

    public void hidePlaylists() {
        loadPlaylists(false);
    }

    public void hideArtists() {
        loadArtists(false);
    }

    public void hideGenres() {
        loadGenres(false);
    }

    /**
     * page is incremented before hasMore is checked. Example: with page 1 and hasMore true, page 2
     * is fetched. With hasMore false, nothing is fetched but page still becomes 2.
     */
    public void loadNextTracks() {
        page += 1;
        if (hasMore)
            loadTracks(false);
    }

    public void loadNextAlbums() {
        page += 1;
        if (hasMore)
            loadAlbums(false);
    }

    public void loadNextPlaylists() {
        page += 1;
        if (hasMore)
            loadPlaylists(false);
    }

    public void loadNextArtists() {
        page += 1;
        if (hasMore)
            loadArtists(false);
    }

    public void loadNextGenres() {
        page += 1;
        if (hasMore)
            loadGenres(false);
    }

    /**
     * userCache goes straight to SingleFollowingsRepository.getTracks. When it is true and a track
     * result is cached, page is ignored. The four other load methods differ only in the repository
     * call and the log text.
     */
    private void loadTracks(boolean userCache) {
        // No observeOn follows subscribeOn, so both callbacks run on whatever thread the stream
        // emits on, which need not be the main thread.
        Disposable disposable = repository.getTracks(page, userCache)
                .subscribeOn(schedulerModule.provideScheduler()).subscribe(
                        result -> {
                            timber.log.Timber.d("loading tracks state success %s", result.toString());
                            handleResult(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable throwable, int errorStringRes, int errorResMsg) {
                                timber.log.Timber.e(throwable, "loading state failed");
                                // errorStringRes becomes the result's errorCode, which
                                // handleResult posts to intEvents. Because ofError sets hasNext
                                // false, hasMore also becomes false.
                                handleResult(FollowingsResult.ofError(errorStringRes));
                            }
                        });
        // Adding the subscription to the shared CompositeDisposable lets its owner cancel
        // in-flight loads by clearing or disposing it.
        disposables.add(disposable);
    }

    private void loadAlbums(boolean userCache) {
        Disposable disposable = repository.getAlbums(page, userCache)
                .subscribeOn(schedulerModule.provideScheduler()).subscribe(
                        result -> {
                            timber.log.Timber.d("loading albums state success %s", result.toString());
                            handleResult(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable throwable, int errorStringRes, int errorResMsg) {
                                timber.log.Timber.e(throwable, "loading state failed");
                                handleResult(FollowingsResult.ofError(errorStringRes));
                            }
                        });
        disposables.add(disposable);
    }

    private void loadPlaylists(boolean userCache) {
        Disposable disposable = repository.getPlaylists(page, userCache)
                .subscribeOn(schedulerModule.provideScheduler()).subscribe(
                        result -> {
                            timber.log.Timber.d("loading playlist state success %s", result.toString());
                            handleResult(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable throwable, int errorStringRes, int errorResMsg) {
                                timber.log.Timber.e(throwable, "loading state failed");
                                handleResult(FollowingsResult.ofError(errorStringRes));
                            }
                        });
        disposables.add(disposable);
    }

    private void loadArtists(boolean userCache) {
        Disposable disposable = repository.getArtists(page, userCache)
                .subscribeOn(schedulerModule.provideScheduler()).subscribe(
                        result -> {
                            timber.log.Timber.d("loading artist state success %s", result.toString());
                            handleResult(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable throwable, int errorStringRes, int errorResMsg) {
                                timber.log.Timber.e(throwable, "loading state failed");
                                handleResult(FollowingsResult.ofError(errorStringRes));
                            }
                        });
        disposables.add(disposable);
    }

    private void loadGenres(boolean userCache) {
        Disposable disposable = repository.getGenres(page, userCache)
                .subscribeOn(schedulerModule.provideScheduler()).subscribe(
                        result -> {
                            timber.log.Timber.d("loading genre state success %s", result.toString());
                            handleResult(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable throwable, int errorStringRes, int errorResMsg) {
                                timber.log.Timber.e(throwable, "loading state failed");
                                handleResult(FollowingsResult.ofError(errorStringRes));
                            }
                        });
        disposables.add(disposable);
    }

    private void handleResult(FollowingsResult result) {
        // Set before branching, for success and error alike, so an error keeps loadNext* idle
        // until a success with hasNext true arrives.
        hasMore = result.hasNext;

        // 1001 is the status every data factory passes. Any other code, such as ofError's 1002,
        // takes the error branch.
        if (result.code == 1001) {

            state.postValue(result);

            // Only track results touch the tracks field. A null or empty list leaves the previous
            // list in place, so getTracks can still return tracks from an earlier load.
            if (result.tracks != null && !result.tracks.isEmpty()) {
                setTracks(result.tracks);
            }

        } else {
            intEvents.postValue(result.errorCode);
        }
    }

    public List<TrackModel> getTracks() {
        return tracks;
    }

    private void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    /**
     * This and the following methods call the repository synchronously, on whatever thread calls
     * them, and add no state of their own.
     */
    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public boolean isAlbumsCached() {
        return repository.isDownloadEnabled();
    }

    public void saveTrack(TrackTableModel track) {
        repository.saveTrack(track);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return repository.findPlaylistByName(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return repository.getAllPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        repository.savePlaylist(playlist);
    }

    public void updatePlaylist(PlaylistTableModel playlist, long oldName) {
        repository.updatePlaylist(playlist, oldName);
    }

    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
}
