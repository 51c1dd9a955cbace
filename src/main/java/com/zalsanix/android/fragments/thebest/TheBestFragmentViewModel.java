/*
 * Connects TheBestFragment to TheBestRepository. loadTrends subscribes to the repository's trend
 * request, observes it on the scheduler from SchedulerModule, and routes each result: success goes
 * to state, and anything else sends its error resource to intEvents. The remaining methods pass
 * playlist, track, language, login and limit calls straight to the repository. Every trend
 * subscription is kept in the shared CompositeDisposable.
 */
package com.zalsanix.android.fragments.thebest;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TheBestFragmentViewModel extends BaseViewModel<TrendsResult> {

    private final TheBestRepository repository;

    TheBestFragmentViewModel(
            TheBestRepository repository,
            io.reactivex.disposables.CompositeDisposable disposables,
            SchedulerModule scheduler) {
        super(disposables, scheduler);
        this.repository = repository;
    }

    public void loadTrends() {
        // Each call starts a new request. Failures that reach the subscriber pass through
        // ErrorHandlingConsumer and become TrendsResult.error(errorRes), so success and failure
        // both end in handleTrendsResult.
        Disposable disposable = repository.fetchTrends()
                .observeOn(super.schedulerModule.provideScheduler())
                .subscribe(result -> handleTrendsResult(result), new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorRes, int errorCode) {
                        handleTrendsResult(TrendsResult.error(errorRes));
                    }
                });
        // Adding the subscription lets it be disposed together with the others in the shared
        // CompositeDisposable.
        disposables.add(disposable);
    }

    private void handleTrendsResult(TrendsResult result) {
        // Error results carry code 1002, so they take the else branch and only their errorCode, a
        // string resource, is posted.
        if (result.code == 1001) {
            state.postValue(result);
        } else {
            intEvents.postValue(result.errorCode);
        }
    }


    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    /**
     * This and the other pass-through methods below call the repository directly on the caller's
     * thread and return its result unchanged.
     */
    public void saveTrack(TrackTableModel track) {
        repository.insertTrack(track);
    }

    public PlaylistTableModel getPlaylistByName(String playListName) {
        return repository.getPlaylistByName(playListName);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        repository.savePlaylist(playlist);
    }

    public void updatePlaylist(PlaylistTableModel playlist, long id) {
        repository.updatePlaylist(playlist, id);
    }

    /**
     * The allowed playlist count comes from the repository's getAllowedPlaylistsCount.
     */
    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

}
