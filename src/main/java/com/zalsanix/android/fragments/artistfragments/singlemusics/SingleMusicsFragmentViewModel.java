/*
 * Loads an artist's tracks page by page through SingleMusicsRepository and publishes each
 * resulting state to the fragment, sending successes to the state holder and failures to the int
 * event stream. loadTracks subscribes to the repository fetch and keeps the subscription in the
 * shared disposables. handleState records whether more pages exist and keeps the cumulative track
 * list. onLoadMore advances the page and fetches again only while the last state reported more
 * pages. The remaining methods pass playlist, track, language and login queries straight to the
 * repository.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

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

public class SingleMusicsFragmentViewModel extends BaseViewModel<SingleMusicsState> {

    private final SingleMusicsRepository repository;

    /**
     * Pages are counted from 1, and the repository receives this value unchanged.
     */
    private int page = 1;
    private List<TrackModel> tracks = new ArrayList<>();
    /**
     * Stays false until the first state arrives, so onLoadMore issues no fetch before loadTracks
     * has run once.
     */
    private boolean hasNextPage;

    SingleMusicsFragmentViewModel(SingleMusicsRepository repository, CompositeDisposable disposables, SchedulerModule schedulers) {
        super(disposables, schedulers);
        this.repository = repository;
    }

    public void onLoadMore(int artistId) {
        page++;
        if (hasNextPage) loadTracks(artistId);
    }

    /**
     * loads the current page of an artist's tracks
     *
     * @param artistId artist
     */
    public void loadTracks(int artistId) {
        Disposable disposable = repository.fetchTracks(artistId, page)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(result -> {
                    timber.log.Timber.d("loading fragment singleMusics state success %s", result.toString());
                    handleState(result);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable e, int errorRes, int code) {
                        timber.log.Timber.e(e, "loading state failed");
                        handleState(SingleMusicsState.error(errorRes));
                    }
                });
        // Kept in the shared disposables so that clearing them cancels a fetch still in progress.
        disposables.add(disposable);
    }

    private void handleState(SingleMusicsState state) {
        // Error states always carry hasMore false, so any error stops further paging until a
        // success reports more.
        hasNextPage = state.hasMore;
        if (state.code == 1001) {
            //noinspection ConstantConditions
            this.state.postValue(state);
            // The repository already prepends earlier pages, so replacing the list here keeps
            // every loaded track, and an empty page leaves the previous list in place.
            if (state.tracks != null && !state.tracks.isEmpty()) setTracks(state.tracks);
        } else {
            intEvents.postValue(state.errorCode);
        }
    }

    public List<TrackModel> getTracks() {
        return tracks;
    }

    private void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public void saveTrack(TrackTableModel track) {
        repository.insertTrack(track);
    }

    public PlaylistTableModel findPlaylistByName(String playlistName) {
        return repository.findPlaylist(playlistName);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.listPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        repository.insertPlaylist(playlist);
    }

    public void updatePlaylist(PlaylistTableModel disabledPlaylist, long nextInsertedId) {
        repository.updatePlaylistTime(disabledPlaylist, nextInsertedId);
    }

    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
}
