/*
 * Builds a DownloadActivityViewModel on each get() call from a DownloadManager, a
 * CompositeDisposable and a SchedulerModule supplied by the three providers.
 */
package com.zalsanix.android.activities.download;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DownloadActivityViewModelFactory implements Factory<DownloadActivityViewModel> {
  private final Provider<DownloadManager> managerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  @Override
  public DownloadActivityViewModel get() {
    return newViewModel();
  }

  public DownloadActivityViewModelFactory(
      Provider<DownloadManager> managerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.managerProvider = managerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public DownloadActivityViewModel newViewModel() {
    // Every provider is asked again on each call; arguments follow the constructor's order:
    // manager, disposables, scheduler.
    return new DownloadActivityViewModel(
        managerProvider.get(),
        disposablesProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers wire the factory without
   * calling new.
   */
  public static DownloadActivityViewModelFactory create(Provider<DownloadManager> managerProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    return new DownloadActivityViewModelFactory(managerProvider, disposablesProvider, schedulerProvider);
  }
}
