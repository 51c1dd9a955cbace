package com.zalsanix.android.activities.splash;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Each b() call builds a new SplashActivityViewModel. It takes a value from each provider and
 * passes them in constructor order: repository, disposables, then SchedulerModule.
 */
public final class SplashActivityViewModelFactory implements c_2 {
  private final a_2<SplashRepository> repositoryProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  private final a_2<SchedulerModule> schedulerModuleProvider;

  @Override
  public Object b() {
    return createViewModel();
  }

  public SplashActivityViewModelFactory(
      a_2<SplashRepository> repositoryProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> schedulerModuleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
  }

  public SplashActivityViewModel createViewModel() {
    return new SplashActivityViewModel(repositoryProvider.b(), disposablesProvider.b(), schedulerModuleProvider.b());
  }

  /**
   * Static entry point; it keeps the same provider order as the constructor.
   */
  public static SplashActivityViewModelFactory create(
      a_2<SplashRepository> repositoryProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider,
      a_2<SchedulerModule> schedulerModuleProvider) {
    return new SplashActivityViewModelFactory(repositoryProvider, disposablesProvider, schedulerModuleProvider);
  }
}
