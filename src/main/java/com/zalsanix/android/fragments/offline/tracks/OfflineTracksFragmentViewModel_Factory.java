/*
 * Creates OfflineTracksFragmentViewModel instances for dependency injection. Each get call takes
 * the data source, a CompositeDisposable and a SchedulerModule from its providers and passes them
 * to the constructor in that order. Whether view models share those objects depends on how the
 * providers are scoped.
 */
package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTracksFragmentViewModel_Factory implements Factory {
  private final Provider<OfflineTracksDataSource> dataSourceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> settingsProvider;

  public OfflineTracksFragmentViewModel_Factory(Provider<OfflineTracksDataSource> dataSourceProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SchedulerModule> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.disposablesProvider = disposablesProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Factory is used raw, so this returns Object; provideViewModel gives the typed value.
   */
  @Override
  public Object get() {
    return provideViewModel();
  }

  public OfflineTracksFragmentViewModel provideViewModel() {
    return new OfflineTracksFragmentViewModel(dataSourceProvider.get(),
        disposablesProvider.get(),
        settingsProvider.get());
  }

  /**
   * Static entry point that keeps the constructor's argument order.
   */
  public static OfflineTracksFragmentViewModel_Factory create(
      Provider<OfflineTracksDataSource> dataSourceProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> settingsProvider) {
    return new OfflineTracksFragmentViewModel_Factory(dataSourceProvider,
        disposablesProvider,
        settingsProvider);
  }
}
