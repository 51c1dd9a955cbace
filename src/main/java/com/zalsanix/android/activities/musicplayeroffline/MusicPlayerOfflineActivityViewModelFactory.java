package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a new MusicPlayerOfflineActivityViewModel on every createInstance call, taking each
 * dependency from its provider.
 */
public final class MusicPlayerOfflineActivityViewModelFactory implements c_2 {
  private final a_2<MusicPlayerOfflineController> controllerProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  private final a_2<SchedulerModule> schedulerProvider;

  public MusicPlayerOfflineActivityViewModelFactory(
      a_2<MusicPlayerOfflineController> controllerProvider, a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> schedulerProvider) {
    this.controllerProvider = controllerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object b() {
    return createInstance();
  }

  public static MusicPlayerOfflineActivityViewModelFactory create(
      a_2<MusicPlayerOfflineController> controllerProvider, a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> schedulerProvider) {
    return new MusicPlayerOfflineActivityViewModelFactory(controllerProvider, disposablesProvider, schedulerProvider);
  }

  public MusicPlayerOfflineActivityViewModel createInstance() {
    // The view model's parameter order is controller, disposables, then schedulers. This matches
    // the field order here.
    return new MusicPlayerOfflineActivityViewModel(controllerProvider.b(), disposablesProvider.b(), schedulerProvider.b());
  }
}
