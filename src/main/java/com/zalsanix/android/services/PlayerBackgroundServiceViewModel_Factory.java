/*
 * Builds a new PlayerBackgroundServiceViewModel on each get() from three providers, asking each
 * one for a value at that moment. Nothing is cached here, so two calls give two view models.
 */
package com.zalsanix.android.services;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerBackgroundServiceViewModel_Factory implements Factory<PlayerBackgroundServiceViewModel> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  /**
   * Despite its name, supplies the CompositeDisposable passed as the second constructor argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  /**
   * Supplies the SchedulerModule, the third constructor argument.
   */
  private final Provider<SchedulerModule> contextProvider;

  public PlayerBackgroundServiceViewModel_Factory(
      Provider<PlayerRepository> playerRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider,
      Provider<SchedulerModule> contextProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerBackgroundServiceViewModel get() {
    return newInstance();
  }

  public PlayerBackgroundServiceViewModel newInstance() {
    // The arguments follow the constructor's order: repository, then the CompositeDisposable value
    // from schedulerProvider, then the SchedulerModule from contextProvider.
    return new PlayerBackgroundServiceViewModel(playerRepositoryProvider.get(), schedulerProvider.get(), contextProvider.get());
  }

  public static PlayerBackgroundServiceViewModel_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider,
      Provider<SchedulerModule> contextProvider) {
    return new PlayerBackgroundServiceViewModel_Factory(playerRepositoryProvider, schedulerProvider, contextProvider);
  }
}
