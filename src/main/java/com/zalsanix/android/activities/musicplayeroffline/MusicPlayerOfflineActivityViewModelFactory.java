/*
 * Dagger factory that builds a new MusicPlayerOfflineActivityViewModel on each get(), resolving
 * the controller, disposables and schedulers from their providers only at that moment. create()
 * and the constructor merely store the providers.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPlayerOfflineActivityViewModelFactory implements Factory<MusicPlayerOfflineActivityViewModel> {
  private final Provider<MusicPlayerOfflineController> controllerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public MusicPlayerOfflineActivityViewModelFactory(
      Provider<MusicPlayerOfflineController> controllerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.controllerProvider = controllerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * get() and createInstance() do the same thing, so every request yields a separate view model.
   */
  @Override
  public MusicPlayerOfflineActivityViewModel get() {
    return createInstance();
  }

  public static MusicPlayerOfflineActivityViewModelFactory create(
      Provider<MusicPlayerOfflineController> controllerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    return new MusicPlayerOfflineActivityViewModelFactory(controllerProvider, disposablesProvider, schedulerProvider);
  }

  public MusicPlayerOfflineActivityViewModel createInstance() {
    // Each provider is asked again per call; whether the same CompositeDisposable or controller is
    // reused depends on that provider's scope.
    return new MusicPlayerOfflineActivityViewModel(controllerProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }
}
