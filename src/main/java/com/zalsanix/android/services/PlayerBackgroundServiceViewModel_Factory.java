package com.zalsanix.android.services;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Dagger factory that builds a new view model on every call.
 */
public final class PlayerBackgroundServiceViewModel_Factory implements c_2 {
  private final a_2<PlayerRepository> playerRepositoryProvider;

  private final a_2<io.reactivex.b.a_2> schedulerProvider;

  private final a_2<SchedulerModule> contextProvider;

  public PlayerBackgroundServiceViewModel_Factory(
      a_2<PlayerRepository> playerRepositoryProvider, a_2<io.reactivex.b.a_2> schedulerProvider,
      a_2<SchedulerModule> contextProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public PlayerBackgroundServiceViewModel newInstance() {
    // The arguments follow the constructor's order: repository, then the io.reactivex.b.a_2 value
    // from schedulerProvider, then the SchedulerModule from contextProvider.
    return new PlayerBackgroundServiceViewModel(playerRepositoryProvider.b(), schedulerProvider.b(), contextProvider.b());
  }

  public static PlayerBackgroundServiceViewModel_Factory create(
      a_2<PlayerRepository> playerRepositoryProvider, a_2<io.reactivex.b.a_2> schedulerProvider,
      a_2<SchedulerModule> contextProvider) {
    return new PlayerBackgroundServiceViewModel_Factory(playerRepositoryProvider, schedulerProvider, contextProvider);
  }
}
