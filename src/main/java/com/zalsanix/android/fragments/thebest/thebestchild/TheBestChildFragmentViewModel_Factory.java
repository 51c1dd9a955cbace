/*
 * Dagger factory that creates a new TheBestChildFragmentViewModel on each get from three
 * providers. It can call the package-private constructor because it sits in the same package.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class TheBestChildFragmentViewModel_Factory implements Factory<TheBestChildFragmentViewModel> {
  /**
   * A data source is requested for each view model, so whether one is shared depends on this
   * provider.
   */
  private final Provider<TheBestChildDataSource> dataSourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public TheBestChildFragmentViewModel_Factory(
      Provider<TheBestChildDataSource> dataSourceProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TheBestChildFragmentViewModel get() {
    // The argument order must match the constructor: data source, disposables, scheduler.
    return new TheBestChildFragmentViewModel(dataSourceProvider.get(), disposableProvider.get(), schedulerProvider.get());
  }

  /**
   * Stores the providers only; nothing is built until get.
   */
  public static TheBestChildFragmentViewModel_Factory create(
      Provider<TheBestChildDataSource> dataSourceProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerModule> schedulerProvider) {
    return new TheBestChildFragmentViewModel_Factory(dataSourceProvider, disposableProvider, schedulerProvider);
  }
}
