package com.zalsanix.android.activities.singlegenre;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a new SingleGenreActivityViewModel on each b() call from an interactor, a disposables
 * object and a SchedulerModule.
 */
public final class SingleGenreActivityViewModelFactory implements c_2 {
  private final a_2<SingleGenreInteractor> interactorProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  private final a_2<SchedulerModule> playbackProvider;

  public SingleGenreActivityViewModelFactory(
      a_2<SingleGenreInteractor> interactorProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> playbackProvider) {
    this.interactorProvider = interactorProvider;
    this.disposablesProvider = disposablesProvider;
    this.playbackProvider = playbackProvider;
  }

  @Override
  public Object b() {
    return provideInstance();
  }

  public SingleGenreActivityViewModel provideInstance() {
    // Arguments follow the constructor's order: interactor, disposables, then scheduler module.
    return new SingleGenreActivityViewModel(interactorProvider.b(), disposablesProvider.b(), playbackProvider.b());
  }

  public static SingleGenreActivityViewModelFactory create(
      a_2<SingleGenreInteractor> interactorProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> playbackProvider) {
    return new SingleGenreActivityViewModelFactory(interactorProvider, disposablesProvider, playbackProvider);
  }
}
