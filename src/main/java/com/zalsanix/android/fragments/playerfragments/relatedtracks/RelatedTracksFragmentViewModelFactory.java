/*
 * Creates RelatedTracksFragmentViewModel for Dagger. get() delegates to createViewModel, which
 * calls get() on the repository, disposables and scheduler providers each time and passes the
 * values to the view model's constructor in that order. create is a static shortcut for the
 * constructor, which only stores the three providers.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each get() obtains its dependencies at the moment a view
 * model is built.
 */
public final class RelatedTracksFragmentViewModelFactory implements Factory<RelatedTracksFragmentViewModel> {
  private final Provider<RelatedTracksRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public RelatedTracksFragmentViewModelFactory(
      Provider<RelatedTracksRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RelatedTracksFragmentViewModel get() {
    return createViewModel();
  }

  public RelatedTracksFragmentViewModel createViewModel() {
    return new RelatedTracksFragmentViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static RelatedTracksFragmentViewModelFactory create(
      Provider<RelatedTracksRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    return new RelatedTracksFragmentViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
