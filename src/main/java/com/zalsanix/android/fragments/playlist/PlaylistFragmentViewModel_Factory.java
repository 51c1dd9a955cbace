/*
 * Builds a PlaylistFragmentViewModel from three providers for Dagger. Each get or provideInstance
 * call creates a new view model and calls get on every provider. Whether the interactor,
 * disposables and scheduler module are shared therefore depends on how those providers are scoped.
 */
package com.zalsanix.android.fragments.playlist;

import javax.inject.Provider;

import com.zalsanix.android.di.SchedulerModule;

public final class PlaylistFragmentViewModel_Factory implements dagger.internal.Factory {
  private final Provider<PlaylistInteractor> playlistInteractorProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  public PlaylistFragmentViewModel_Factory(
      Provider<PlaylistInteractor> playlistInteractorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    this.playlistInteractorProvider = playlistInteractorProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public PlaylistFragmentViewModel provideInstance() {
    // Arguments go in the constructor's order: interactor, disposables, scheduler module.
    return new PlaylistFragmentViewModel(playlistInteractorProvider.get(), disposablesProvider.get(), schedulerModuleProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is built until get is called.
   */
  public static PlaylistFragmentViewModel_Factory create(
      Provider<PlaylistInteractor> playlistInteractorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    return new PlaylistFragmentViewModel_Factory(playlistInteractorProvider, disposablesProvider, schedulerModuleProvider);
  }
}
