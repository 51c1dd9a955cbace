/*
 * Sits between HomeFragment and HomeRepository: it runs the home load on the provided scheduler
 * and posts the outcome, and passes playlist, track and settings calls straight to the repository.
 * Results with code 1001 are posted to state, which the fragment renders. Any other code posts
 * only the result's position to intEvents.
 */
package com.zalsanix.android.fragments.home;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import java.util.List;

public class HomeFragmentViewModel extends BaseViewModel<HomeLoadResult> {
    private final HomeRepository repository;

    HomeFragmentViewModel(
            final HomeRepository repository,
            final io.reactivex.disposables.CompositeDisposable disposables,
            final SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    public void loadHome() {
        // The subscription is added to the shared disposables so it can be cancelled together with
        // them.
        io.reactivex.disposables.Disposable disposable =
                repository.loadHomeData()
                        .subscribeOn(schedulerModule.provideScheduler())
                        .subscribe(
                                result ->
                                        {
                                            handleHomeResult(result);
                                        }
                                ,
                                new ErrorHandlingConsumer() {
                                    @Override
                                    public void onError(Throwable throwable, int id, int code) {
                                        // An error that reaches the subscriber becomes an error
                                        // result and takes the same path as a normal result.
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

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public void addTrack(TrackTableModel item) {
        repository.addTrack(item);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return repository.findPlaylistByName(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getPlaylists();
    }

    public void updatePlaylist(PlaylistTableModel newPlaylist) {
        repository.updatePlaylist(newPlaylist);
    }

    /**
     * index is the stored id of the playlist whose tracks are written.
     */
    public void updatePlaylistTime(PlaylistTableModel playlists, long index) {
        repository.updatePlaylistTime(playlists, index);
    }

    /**
     * The fragment passes this count to both the adapter and the add-to-playlist dialog.
     */
    public int getPlaylistCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
}
