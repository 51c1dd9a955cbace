package com.zalsanix.android.fragments.playerfragments.playlists;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies MyPlaylistsFragmentViewModel by constructor injection: get() calls each of the three
 * providers once and passes the results in order as data source, disposables and SchedulerModule.
 */
public final class MyPlaylistsFragmentViewModelFactory implements Factory<MyPlaylistsFragmentViewModel> {
  private final Provider<MyPlaylistsDataSource> dataSourceProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Holds the SchedulerModule, which the view model's constructor receives as preferenceStore and
   * hands to BaseViewModel.
   */
  private final Provider<SchedulerModule> preferencesProvider;

  public MyPlaylistsFragmentViewModelFactory(
      Provider<MyPlaylistsDataSource> dataSourceProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> preferencesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.disposablesProvider = disposablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MyPlaylistsFragmentViewModel get() {
    return new MyPlaylistsFragmentViewModel(
        dataSourceProvider.get(),
        disposablesProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Same as the constructor: it only stores the providers, and none of them is read until get() is
   * called.
   */
  public static MyPlaylistsFragmentViewModelFactory create(
      Provider<MyPlaylistsDataSource> dataSourceProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> preferencesProvider) {
    return new MyPlaylistsFragmentViewModelFactory(
        dataSourceProvider, disposablesProvider, preferencesProvider);
  }
}
