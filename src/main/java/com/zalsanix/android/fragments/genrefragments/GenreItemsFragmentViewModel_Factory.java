/*
 * Dagger factory that builds a new GenreItemsFragmentViewModel on each get call. The providers
 * feed the constructor in a fixed order: the repository, then the CompositeDisposable from
 * schedulerProvider, then the SchedulerModule from managerProvider.
 */
package com.zalsanix.android.fragments.genrefragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

public final class GenreItemsFragmentViewModel_Factory implements Factory<GenreItemsFragmentViewModel> {
  private final Provider<GenreItemsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  private final Provider<SchedulerModule> managerProvider;

  public GenreItemsFragmentViewModel_Factory(Provider<GenreItemsRepository> repositoryProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerModule> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public GenreItemsFragmentViewModel get() {
    // Each call asks every provider again, so whether dependencies are shared depends on the
    // providers' scopes.
    return new GenreItemsFragmentViewModel(repositoryProvider.get(), schedulerProvider.get(), managerProvider.get());
  }

  public static GenreItemsFragmentViewModel_Factory create(Provider<GenreItemsRepository> repositoryProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerModule> managerProvider) {
    return new GenreItemsFragmentViewModel_Factory(repositoryProvider, schedulerProvider, managerProvider);
  }
}
