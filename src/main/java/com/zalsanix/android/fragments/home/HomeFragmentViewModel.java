package com.zalsanix.android.fragments.home;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import java.util.List;

/**
 * View model for the home screen. Load results with code 1001 are passed to state, and any other
 * result passes its position to intEvents.
 */
public class HomeFragmentViewModel extends BaseViewModel<HomeLoadResult> {
    private final HomeRepository repository22;

    HomeFragmentViewModel(
            final HomeRepository repository2,
            final io.reactivex.disposables.CompositeDisposable disposables,
            final SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        repository22 = repository2;
    }

    public void loadHome() {
        // Success and failure both end in handleHomeResult. Errors are wrapped with
        // HomeLoadResult.withError(id), so only one result type is handled downstream.
        io.reactivex.disposables.Disposable disposable =
                repository22.loadHomeData()
                        .subscribeOn(repository.provideScheduler())
                        .subscribe(
                                result ->
                                        {
                                            handleHomeResult(result);
                                        }
                                ,
                                new ErrorHandlingConsumer() {
                                    @Override
                                    public void onError(Throwable throwable, int id, int code) {
                                        // Only the error id is kept. The throwable and code are
                                        // not passed on.
                                        handleHomeResult(HomeLoadResult.withError(id));
                                    }
                                });
        disposables.add(disposable);
    }

    private void handleHomeResult(HomeLoadResult result) {
        if (result.code == 1001)
            state.postValue(result);
        else intEvents.postValue(result.position);
    }

    public boolean isUserLoggedIn() {
        return repository22.isLoggedIn();
    }

    public void addTrack(TrackTableModel item) {
        repository22.addTrack(item);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return repository22.findPlaylistByName(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository22.getPlaylists();
    }

    public void updatePlaylist(PlaylistTableModel newPlaylist) {
        repository22.updatePlaylist(newPlaylist);
    }

    public void updatePlaylistTime(PlaylistTableModel playlists, long index) {
        repository22.updatePlaylistTime(playlists, index);
    }

    public int getPlaylistCount() {
        return repository22.getPlaybackMode();
    }

    public boolean isPlaylistsEmpty() {
        return repository22.isOfflineMode();
    }
}
