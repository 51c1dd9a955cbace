/*
 * Builds LoginActivityViewModel instances from three Providers. Each get or createViewModel call
 * asks every Provider for a value and returns a new view model, so sharing of the repository,
 * disposables and scheduler depends on the Providers.
 */
package com.zalsanix.android.activities.login;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast.
 */
@SuppressWarnings("unchecked")
public final class LoginActivityViewModel_Factory implements Factory {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  public LoginActivityViewModel_Factory(Provider<LoginRepository> repositoryProvider,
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
  public LoginActivityViewModel createViewModel() {
    return new LoginActivityViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerModuleProvider.get());
  }

  public static LoginActivityViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerModuleProvider) {
    return new LoginActivityViewModel_Factory(repositoryProvider, disposablesProvider, schedulerModuleProvider);
  }
}
