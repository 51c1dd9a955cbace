/*
 * Dagger factory that builds a MusicPlayerActivityViewModel by constructor injection. On each
 * get() it resolves a repository, a CompositeDisposable and a SchedulerModule from its providers.
 */
package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModelFactory implements Factory<MusicPlayerActivityViewModel> {
  private final Provider<MusicPlayerRepository> presenterProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> interactorProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public PlayerViewModelFactory(Provider<MusicPlayerRepository> presenterProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> interactorProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MusicPlayerActivityViewModel get() {
    // The argument order must match the view model constructor: repository, then disposables, then
    // scheduler module. Every call yields a new view model and a fresh get() from each provider.
    return new MusicPlayerActivityViewModel(presenterProvider.get(), interactorProvider.get(), schedulerProvider.get());
  }

  public static PlayerViewModelFactory create(
      Provider<MusicPlayerRepository> presenterProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> interactorProvider,
      Provider<SchedulerModule> schedulerProvider) {
    return new PlayerViewModelFactory(presenterProvider, interactorProvider, schedulerProvider);
  }
}
