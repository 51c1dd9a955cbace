/*
 * Dagger factory that builds a new LyricActivityViewModel on every get(), taking the repository, a
 * CompositeDisposable and the SchedulerModule from their providers at that moment. create() is the
 * static entry point in place of the constructor. Whether each provider hands back a new or a
 * shared object is decided by the providers, not here.
 */
package com.zalsanix.android.activities.lyric;

import javax.inject.Provider;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

public final class LyricActivityViewModelFactory implements Factory<LyricActivityViewModel> {
  private final Provider<LyricRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  public LyricActivityViewModelFactory(Provider<LyricRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
  }

  @Override
  public LyricActivityViewModel get() {
    // Calling the package-private constructor works because the factory is in the same package.
    return new LyricActivityViewModel(
        repositoryProvider.get(), disposablesProvider.get(), schedulerModuleProvider.get());
  }

  public static LyricActivityViewModelFactory create(
      Provider<LyricRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    return new LyricActivityViewModelFactory(
        repositoryProvider, disposablesProvider, schedulerModuleProvider);
  }
}
