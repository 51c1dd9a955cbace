/*
 * Dagger factory that builds SinglePlaylistOnlineActivityViewModel instances from three providers
 * it holds from construction. Each get call asks every provider for a value and passes the three
 * values to the view model's constructor.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SinglePlaylistOnlineActivityViewModel_Factory implements Factory<SinglePlaylistOnlineActivityViewModel> {
  private final Provider<SinglePlaylistRepository> repositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final Provider<SchedulerModule> resourceProvider;

  public SinglePlaylistOnlineActivityViewModel_Factory(
      Provider<SinglePlaylistRepository> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<SchedulerModule> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SinglePlaylistOnlineActivityViewModel get() {
    // A new view model is built on every call. The argument order (repository,
    // CompositeDisposable, SchedulerModule) must match the constructor's parameter order.
    return new SinglePlaylistOnlineActivityViewModel(repositoryProvider.get(), disposableProvider.get(), resourceProvider.get());
  }

  // Only wraps the given providers; no provider is queried until get runs.
  public static SinglePlaylistOnlineActivityViewModel_Factory create(
      Provider<SinglePlaylistRepository> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<SchedulerModule> resourceProvider) {
    return new SinglePlaylistOnlineActivityViewModel_Factory(repositoryProvider, disposableProvider, resourceProvider);
  }
}
