package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.b.a_2;

import java.util.List;

public class OfflinePlaylistFragmentViewModel extends BaseViewModel<OfflinePlaylistState> {

    private final OfflinePlaylistRepository repository;

    OfflinePlaylistFragmentViewModel(OfflinePlaylistRepository repository,
                                     a_2 disposables,
                                     SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    /**
     * No caching: each call reaches the repository, and through it the store.
     */
    public List<PlaylistTableModel> getPlaylists(){
        return  repository.getPlaylists();
    }

    /**
     * Forwards repository.isLoggedIn(). The decoration uses this to choose which side gets the
     * larger gap.
     */
    public boolean isOfflineMode() {
        return repository.isLoggedIn();
    }
}
