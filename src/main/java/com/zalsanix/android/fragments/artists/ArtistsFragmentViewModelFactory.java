/*
 * Dagger Factory that builds a new ArtistsFragmentViewModel on each get(), taking the repository,
 * a CompositeDisposable and the SchedulerModule from their providers at that moment. create is a
 * static shortcut for the constructor.
 */
package com.zalsanix.android.fragments.artists;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

public final class ArtistsFragmentViewModelFactory implements Factory<ArtistsFragmentViewModel> {
  private final javax.inject.Provider<ArtistsRepository> repositoryProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  /**
   * Supplies the SchedulerModule passed as the view model's third argument.
   */
  private final javax.inject.Provider<SchedulerModule> settingsProvider;

  public ArtistsFragmentViewModelFactory(javax.inject.Provider<ArtistsRepository> repositoryProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, javax.inject.Provider<SchedulerModule> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The providers are queried on every call, so whether the view models share instances depends on
   * the providers' scopes.
   */
  public ArtistsFragmentViewModel get() {
    return new ArtistsFragmentViewModel(repositoryProvider.get(), disposableProvider.get(), settingsProvider.get());
  }

  public static ArtistsFragmentViewModelFactory create(javax.inject.Provider<ArtistsRepository> repositoryProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, javax.inject.Provider<SchedulerModule> settingsProvider) {
    return new ArtistsFragmentViewModelFactory(repositoryProvider, disposableProvider, settingsProvider);
  }
}
