package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

/**
 * Each provide() builds a new view model from the three providers. Whether it shares a repository
 * depends on repositoryProvider.
 */
public final class SingleAlbumActivityViewModel_Factory implements c_2 {
  private final javax.a.a_2<SingleAlbumRepository> repositoryProvider;

  private final javax.a.a_2<io.reactivex.b.a_2> disposablesProvider;

  private final javax.a.a_2<SchedulerModule> schedulerProvider;

  @Override
  public Object b() {
    return provide();
  }

  public SingleAlbumActivityViewModel_Factory(javax.a.a_2<SingleAlbumRepository> repositoryProvider,
      javax.a.a_2<io.reactivex.b.a_2> disposablesProvider,
      javax.a.a_2<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public SingleAlbumActivityViewModel provide() {
    // Argument order must match the constructor: repository, disposables, schedulers.
    return new SingleAlbumActivityViewModel(repositoryProvider.b(), disposablesProvider.b(), schedulerProvider.b());
  }

  public static SingleAlbumActivityViewModel_Factory create(
      javax.a.a_2<SingleAlbumRepository> repositoryProvider,
      javax.a.a_2<io.reactivex.b.a_2> disposablesProvider,
      javax.a.a_2<SchedulerModule> schedulerProvider) {
    return new SingleAlbumActivityViewModel_Factory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
