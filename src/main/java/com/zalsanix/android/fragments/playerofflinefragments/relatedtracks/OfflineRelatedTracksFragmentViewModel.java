/*
 * Exposes the offline queue page's playlist data to its fragment by forwarding three calls to one
 * repository. BaseViewModel receives the disposables and scheduler, and its result type is
 * RelatedTracksResult. Nothing is cached here, so each getter returns whatever the repository
 * returns at the time of the call.
 */
package com.zalsanix.android.fragments.playerofflinefragments.relatedtracks;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Passes the playlist calls of the offline queue page through to its repository.
 */
public class OfflineRelatedTracksFragmentViewModel extends BaseViewModel<RelatedTracksResult> {

    /**
     * Set once in the constructor and never replaced; the three public methods read straight
     * through it.
     */
    private final OfflineRelatedTracksRepository offlineRepository;

    /**
     * Package-private, so in the shown code only
     * OfflineRelatedTracksFragmentViewModelFactory.get(), which lives in the same package, builds
     * instances.
     */
    OfflineRelatedTracksFragmentViewModel(OfflineRelatedTracksRepository repository,
                                          CompositeDisposable disposables,
                                          SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.offlineRepository = repository;
    }

    public List<PlaylistTableModel> getPlaylists() {
        return offlineRepository.getPlaylists();
    }

    /**
     * Returns the repository's getAllowedPlaylistsCount() unchanged, under a different name.
     */
    public int getPlaylistLimit() {
        return offlineRepository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return offlineRepository.isUserLoggedIn();
    }
}
