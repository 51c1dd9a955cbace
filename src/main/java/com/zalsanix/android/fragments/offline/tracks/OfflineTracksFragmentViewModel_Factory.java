package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Creates the view model, whose constructor is package-private, from its three providers.
 */
public final class OfflineTracksFragmentViewModel_Factory implements c_2 {
  private final a_2<OfflineTracksDataSource> dataSourceProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  private final a_2<SchedulerModule> settingsProvider;

  public OfflineTracksFragmentViewModel_Factory(a_2<OfflineTracksDataSource> dataSourceProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider, a_2<SchedulerModule> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.disposablesProvider = disposablesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object b() {
    return provideViewModel();
  }

  /**
   * Each call returns a new view model built from fresh provider values.
   */
  public OfflineTracksFragmentViewModel provideViewModel() {
    return new OfflineTracksFragmentViewModel(dataSourceProvider.b(),
        disposablesProvider.b(),
        settingsProvider.b());
  }

  public static OfflineTracksFragmentViewModel_Factory create(
      a_2<OfflineTracksDataSource> dataSourceProvider, a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> settingsProvider) {
    return new OfflineTracksFragmentViewModel_Factory(dataSourceProvider,
        disposablesProvider,
        settingsProvider);
  }
}
