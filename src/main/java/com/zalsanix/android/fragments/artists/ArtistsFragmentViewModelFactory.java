package com.zalsanix.android.fragments.artists;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

/**
 * Creates a new view model on every get(). settingsProvider supplies the SchedulerModule.
 */
public final class ArtistsFragmentViewModelFactory implements c_2 {
  private final javax.a.a_2<ArtistsRepository> repositoryProvider;

  private final javax.a.a_2<io.reactivex.b.a_2> disposableProvider;

  private final javax.a.a_2<SchedulerModule> settingsProvider;

  @Override
  public Object b() {
    return get();
  }

  public ArtistsFragmentViewModelFactory(javax.a.a_2<ArtistsRepository> repositoryProvider,
      javax.a.a_2<io.reactivex.b.a_2> disposableProvider, javax.a.a_2<SchedulerModule> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
    this.settingsProvider = settingsProvider;
  }

  public ArtistsFragmentViewModel get() {
    // The arguments follow the constructor order: repository, disposable, scheduler.
    return new ArtistsFragmentViewModel(repositoryProvider.b(), disposableProvider.b(), settingsProvider.b());
  }

  public static ArtistsFragmentViewModelFactory create(javax.a.a_2<ArtistsRepository> repositoryProvider,
      javax.a.a_2<io.reactivex.b.a_2> disposableProvider, javax.a.a_2<SchedulerModule> settingsProvider) {
    return new ArtistsFragmentViewModelFactory(repositoryProvider, disposableProvider, settingsProvider);
  }
}
