/*
 * Dagger factory that builds AlbumsFragmentViewModel from a repository, a CompositeDisposable and
 * a SchedulerModule, each taken from its provider.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AlbumsViewModelFactory implements Factory<AlbumsFragmentViewModel> {
  /**
   * The repository supplies both the fetched pages and the isRtl answer the grid spacing depends
   * on.
   */
  private final Provider<AlbumsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulersProvider;

  public AlbumsViewModelFactory(
      Provider<AlbumsRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AlbumsFragmentViewModel get() {
    // Every call makes a new view model with freshly requested dependencies, so its page counter
    // starts again at 1.
    return new AlbumsFragmentViewModel(
        repositoryProvider.get(), disposablesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static AlbumsViewModelFactory create(
      Provider<AlbumsRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulersProvider) {
    return new AlbumsViewModelFactory(repositoryProvider, disposablesProvider, schedulersProvider);
  }
}
