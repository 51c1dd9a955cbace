/*
 * Builds InnerPagesActivityViewModel instances from three Providers. Each get or createViewModel
 * call asks every Provider for a value and returns a new view model, so whether the repository,
 * disposables and scheduler are shared depends on the Providers.
 */
package com.zalsanix.android.activities.innerpages;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast.
 */
@SuppressWarnings("unchecked")
public final class InnerPagesActivityViewModel_Factory implements Factory {
  private final Provider<InnerPagesRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  public InnerPagesActivityViewModel_Factory(Provider<InnerPagesRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerModuleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  /**
   * The constructor is package-private, so this factory must sit in the same package.
   */
  public InnerPagesActivityViewModel createViewModel() {
    return new InnerPagesActivityViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerModuleProvider.get());
  }

  /**
   * Static shortcut that gives the same result as the constructor.
   */
  public static InnerPagesActivityViewModel_Factory create(
      Provider<InnerPagesRepository> repositoryProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    return new InnerPagesActivityViewModel_Factory(repositoryProvider, disposablesProvider, schedulerModuleProvider);
  }
}
