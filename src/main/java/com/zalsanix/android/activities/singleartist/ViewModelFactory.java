/*
 * Supplies SingleArtistActivityViewModel instances to dependency injection. get() and
 * newInstance() both build a new one, and create() is a static shorthand for the constructor.
 */
package com.zalsanix.android.activities.singleartist;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call creates a new view model, reading the repository, the disposable container and
 * SchedulerModule from their providers at that moment. Arguments are passed in constructor order.
 */
public final class ViewModelFactory implements Factory {
  private final Provider<ArtistRepository> artistRepository;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  /**
   * Despite its name, this provider supplies the SchedulerModule, the view model's third
   * constructor argument.
   */
  private final Provider<com.zalsanix.android.di.SchedulerModule> storeProvider;

  public ViewModelFactory(Provider<ArtistRepository> artistRepository,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<com.zalsanix.android.di.SchedulerModule> storeProvider) {
    this.artistRepository = artistRepository;
    this.disposableProvider = disposableProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Returns Object to satisfy the raw Factory interface; callers that need the concrete type use
    // newInstance().
    return newInstance();
  }

  public SingleArtistActivityViewModel newInstance() {
    // The repository comes from its provider on every call, so separate view models get separate
    // ArtistRepository objects whenever that provider creates new ones.
    return new SingleArtistActivityViewModel(artistRepository.get(), disposableProvider.get(), storeProvider.get());
  }

  public static ViewModelFactory create(
      Provider<ArtistRepository> artistRepository, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<com.zalsanix.android.di.SchedulerModule> storeProvider) {
    return new ViewModelFactory(artistRepository, disposableProvider, storeProvider);
  }
}
