package com.zalsanix.android.activities.singleartist;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Every b() call creates a new view model, reading the repository, the disposable container and
 * SchedulerModule from their providers at that moment. Arguments are passed in constructor order.
 */
public final class ViewModelFactory implements c_2 {
  private final a_2<ArtistRepository> artistRepository;

  private final a_2<io.reactivex.b.a_2> disposableProvider;

  private final a_2<com.zalsanix.android.di.SchedulerModule> storeProvider;

  public ViewModelFactory(a_2<ArtistRepository> artistRepository,
      a_2<io.reactivex.b.a_2> disposableProvider,
      a_2<com.zalsanix.android.di.SchedulerModule> storeProvider) {
    this.artistRepository = artistRepository;
    this.disposableProvider = disposableProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public SingleArtistActivityViewModel newInstance() {
    return new SingleArtistActivityViewModel(artistRepository.b(), disposableProvider.b(), storeProvider.b());
  }

  public static ViewModelFactory create(
      a_2<ArtistRepository> artistRepository, a_2<io.reactivex.b.a_2> disposableProvider,
      a_2<com.zalsanix.android.di.SchedulerModule> storeProvider) {
    return new ViewModelFactory(artistRepository, disposableProvider, storeProvider);
  }
}
