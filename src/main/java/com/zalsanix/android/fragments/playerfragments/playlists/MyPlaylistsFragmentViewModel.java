/*
 * Gives the playlists fragment its data through MyPlaylistsDataSource, passing the disposables and
 * SchedulerModule up to BaseViewModel.
 */
package com.zalsanix.android.fragments.playerfragments.playlists;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class MyPlaylistsFragmentViewModel extends BaseViewModel<MyPlaylistsComponent> {
    private final MyPlaylistsDataSource dataSource;

    @Inject
    MyPlaylistsFragmentViewModel(MyPlaylistsDataSource dataSource, CompositeDisposable disposables, SchedulerModule preferenceStore) {
        super(disposables, preferenceStore);
        this.dataSource = dataSource;
    }

    /**
     * No caching: every call reaches the data source and through it the DAO, returning whatever
     * list that read gives.
     */
    public List<PlaylistTableModel> getPlaylists() {
        return dataSource.getPlaylists();
    }

    /**
     * The wide layout is used exactly when the data source reports the Persian language.
     */
    public boolean isPersianLanguage() {
        return dataSource.isPersianLanguage();
    }
}
