/*
 * Dagger factory that creates a SingleGenreActivityViewModel from three providers, reading each
 * provider afresh on every get(), so sharing of the interactor, disposables or SchedulerModule
 * depends only on the providers' own scoping.
 */
package com.zalsanix.android.activities.singlegenre;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SingleGenreActivityViewModel on each get() call from an interactor, a disposables
 * object and a SchedulerModule.
 */
public final class SingleGenreActivityViewModelFactory implements Factory {
  private final Provider<SingleGenreInteractor> interactorProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> playbackProvider;

  public SingleGenreActivityViewModelFactory(
      Provider<SingleGenreInteractor> interactorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> playbackProvider) {
    this.interactorProvider = interactorProvider;
    this.disposablesProvider = disposablesProvider;
    this.playbackProvider = playbackProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public SingleGenreActivityViewModel provideInstance() {
    // Arguments must stay in the view model constructor's order: interactor, disposables, then
    // SchedulerModule.
    return new SingleGenreActivityViewModel(interactorProvider.get(), disposablesProvider.get(), playbackProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers without calling them, so
   * nothing is built until get().
   */
  public static SingleGenreActivityViewModelFactory create(
      Provider<SingleGenreInteractor> interactorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> playbackProvider) {
    return new SingleGenreActivityViewModelFactory(interactorProvider, disposablesProvider, playbackProvider);
  }
}
