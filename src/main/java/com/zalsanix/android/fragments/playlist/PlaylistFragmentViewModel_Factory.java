package com.zalsanix.android.fragments.playlist;

import javax.a.a_2;

import com.zalsanix.android.di.SchedulerModule;

/**
 * Builds PlaylistFragmentViewModel from three providers, asking each for a value on every call.
 */
public final class PlaylistFragmentViewModel_Factory implements dagger.a.c_2 {
  private final a_2<PlaylistInteractor> playlistInteractorProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  private final a_2<SchedulerModule> schedulerModuleProvider;

  public PlaylistFragmentViewModel_Factory(
      a_2<PlaylistInteractor> playlistInteractorProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> schedulerModuleProvider) {
    this.playlistInteractorProvider = playlistInteractorProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
  }

  @Override
  public Object b() {
    return provideInstance();
  }

  public PlaylistFragmentViewModel provideInstance() {
    // The order is interactor, disposables, scheduler module. The constructor is package-private,
    // so this factory must stay in the same package.
    return new PlaylistFragmentViewModel(playlistInteractorProvider.b(), disposablesProvider.b(), schedulerModuleProvider.b());
  }

  /**
   * Static creator equivalent to the constructor, with the same argument order.
   */
  public static PlaylistFragmentViewModel_Factory create(
      a_2<PlaylistInteractor> playlistInteractorProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> schedulerModuleProvider) {
    return new PlaylistFragmentViewModel_Factory(playlistInteractorProvider, disposablesProvider, schedulerModuleProvider);
  }
}
