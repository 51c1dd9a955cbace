/*
 * Creates a new SingleAlbumActivityViewModel on each provide() call. The repository, disposable
 * container and scheduler module are taken from their providers at call time. Whether those
 * objects are shared or fresh depends on how each provider is scoped.
 */
package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

public final class SingleAlbumActivityViewModel_Factory implements Factory {
  private final javax.inject.Provider<SingleAlbumRepository> repositoryProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final javax.inject.Provider<SchedulerModule> schedulerProvider;

  @Override
  public Object get() {
    // Untyped bridge required by the raw Factory interface; provide() returns the concrete view
    // model.
    return provide();
  }

  public SingleAlbumActivityViewModel_Factory(javax.inject.Provider<SingleAlbumRepository> repositoryProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      javax.inject.Provider<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public SingleAlbumActivityViewModel provide() {
    return new SingleAlbumActivityViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the three providers; none of them is called until provide().
   */
  public static SingleAlbumActivityViewModel_Factory create(
      javax.inject.Provider<SingleAlbumRepository> repositoryProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      javax.inject.Provider<SchedulerModule> schedulerProvider) {
    return new SingleAlbumActivityViewModel_Factory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
