/*
 * Dagger factory that builds a ProfileActivityViewModel from three providers: a repository, a
 * CompositeDisposable and a SchedulerModule. Both get() and createViewModel() construct a new view
 * model on every call, and each call asks every provider for a fresh value.
 */
package com.zalsanix.android.activities.profile;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileActivityViewModelFactory implements Factory {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  @Override
  public Object get() {
    // Delegates to createViewModel, so a caller that holds only the raw Factory type still gets a
    // new instance per call.
    return createViewModel();
  }

  public ProfileActivityViewModelFactory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
  }

  public ProfileActivityViewModel createViewModel() {
    return new ProfileActivityViewModel(
        profileRepositoryProvider.get(), disposablesProvider.get(), schedulerModuleProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor and caches nothing.
   */
  public static ProfileActivityViewModelFactory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    return new ProfileActivityViewModelFactory(
        profileRepositoryProvider, disposablesProvider, schedulerModuleProvider);
  }
}
