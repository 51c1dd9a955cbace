/*
 * Dagger factory that creates a new OfflineRelatedTracksFragmentViewModel on every get(), taking
 * one value from each of three providers. create() only wraps the providers, so no dependency is
 * resolved until get() runs. Each get() asks every provider again, so two view models share a
 * repository, disposables or scheduler only if the provider itself hands out the same object.
 */
package com.zalsanix.android.fragments.playerofflinefragments.relatedtracks;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds one view model per get(), in constructor order: repository, disposables, scheduler.
 */
public final class OfflineRelatedTracksFragmentViewModelFactory implements Factory<OfflineRelatedTracksFragmentViewModel> {
  /**
   * The three providers are kept unresolved and queried on each get(), never in the constructor.
   */
  private final Provider<OfflineRelatedTracksRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public OfflineRelatedTracksFragmentViewModelFactory(
      Provider<OfflineRelatedTracksRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OfflineRelatedTracksFragmentViewModel get() {
    // Arguments are taken in the constructor's parameter order: repository, disposables,
    // scheduler. A provider that throws aborts construction, and no view model is returned.
    return new OfflineRelatedTracksFragmentViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static OfflineRelatedTracksFragmentViewModelFactory create(
      Provider<OfflineRelatedTracksRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    return new OfflineRelatedTracksFragmentViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
