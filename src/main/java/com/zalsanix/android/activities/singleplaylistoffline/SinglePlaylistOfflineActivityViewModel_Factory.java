/*
 * Builds a SinglePlaylistOfflineActivityViewModel for dependency injection. create only stores the
 * three providers. Every get call reads the repository, CompositeDisposable and SchedulerModule
 * from them and passes those to the view model constructor, so each call makes a new view model.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePlaylistOfflineActivityViewModel_Factory implements Factory<SinglePlaylistOfflineActivityViewModel> {
  private final Provider<SinglePlaylistOfflineRepository> repositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulersProvider;

  public SinglePlaylistOfflineActivityViewModel_Factory(Provider<SinglePlaylistOfflineRepository> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SinglePlaylistOfflineActivityViewModel get() {
    // Provider values are read at this moment, in the constructor's order of repository,
    // disposables, schedulers; whether they are shared with other objects depends on how each
    // provider is bound.
    return new SinglePlaylistOfflineActivityViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulersProvider.get());
  }

  public static SinglePlaylistOfflineActivityViewModel_Factory create(Provider<SinglePlaylistOfflineRepository> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulersProvider) {
    return new SinglePlaylistOfflineActivityViewModel_Factory(repositoryProvider, disposablesProvider, schedulersProvider);
  }
}
