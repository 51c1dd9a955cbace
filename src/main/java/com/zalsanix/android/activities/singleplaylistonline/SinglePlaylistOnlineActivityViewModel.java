/*
 * Gives the activity access to SinglePlaylistRepository, with most methods passing calls straight
 * through. loadPlaylistTracks subscribes to the repository's track request on the scheduler from
 * SchedulerModule. Results with code 1001 are posted to state for the activity's renderState.
 * Other results, including those built from errors, post only their offset to intEvents.
 * Subscriptions are kept in the CompositeDisposable given to the constructor.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SinglePlaylistOnlineActivityViewModel extends BaseViewModel<TracksResult> {

    private final SinglePlaylistRepository repository;

    SinglePlaylistOnlineActivityViewModel(SinglePlaylistRepository repository, CompositeDisposable disposables, SchedulerModule schedulers) {
        super(disposables, schedulers);
        this.repository = repository;
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

    public void saveSetting(String playlistName, String playlistId) {
        repository.saveSetting(playlistName, playlistId);
    }

    public void saveTrack(TrackModel track, String playlistId) {
        repository.saveTrack(track, playlistId);
    }

    public void deletePlaylist(PlaylistTableModel playlist) {
        repository.deletePlaylist(playlist);
    }

    public void insertTrack(TrackTableModel trackTableModel) {
        repository.insertTrack(trackTableModel);
    }

    public PlaylistTableModel getPlaylist(String title) {
        return repository.getPlaylist(title);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getPlaylists();
    }

    public void insertPlaylist(PlaylistTableModel tableModel) {
        repository.insertPlaylist(tableModel);
    }

    public void updatePlaylistTimestamp(PlaylistTableModel tableModel, long id) {
        repository.updatePlaylistTimestamp(tableModel, id);
    }

    /**
     * trackIds is the comma-joined id string built by the activity. An error reaches
     * ErrorHandlingConsumer.onError with an offset and a code. It is turned into
     * TracksResult.loading(offset), which then goes through the same code check as a normal
     * result.
     */
    public void loadPlaylistTracks(String trackIds) {
        Disposable subscription = repository.loadPlaylistTracks(trackIds)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(tracksResult -> {
                    timber.log.Timber.d("loading fragment singleMusics state success %s", tracksResult.toString());
                    handlePlaylistState(tracksResult);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable error, int offset, int code) {
                        timber.log.Timber.e(error, "loading state failed");
                        handlePlaylistState(TracksResult.loading(offset));
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Posting lets this run on the scheduler thread the subscription uses. Only code 1001 carries
     * a full result. Every other code sends only result.offset.
     */
    private void handlePlaylistState(TracksResult result) {
        if (result.code == 1001) {
            state.postValue(result);
        } else {
            intEvents.postValue(result.offset);
        }
    }

    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }
}
