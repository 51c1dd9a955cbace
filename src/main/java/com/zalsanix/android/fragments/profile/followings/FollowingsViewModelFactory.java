/*
 * Builds a new FollowingsFragmentViewModel on each get() call from three providers: the
 * repository, a CompositeDisposable and a SchedulerModule. Nothing is pulled from the providers
 * until get() runs.
 */
package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

public final class FollowingsViewModelFactory implements dagger.internal.Factory {
  private final Provider<FollowingsRepository> repositoryProvider;

  /**
   * Supplies the CompositeDisposable, and settingsProvider below supplies the SchedulerModule,
   * despite their names.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  private final Provider<SchedulerModule> settingsProvider;

  public FollowingsViewModelFactory(
      Provider<FollowingsRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider,
      Provider<SchedulerModule> settingsProvider) {

    this.repositoryProvider = repositoryProvider;

    this.schedulerProvider = schedulerProvider;

    this.settingsProvider = settingsProvider;
  }

  /**
   * The arguments are passed in the order repository, io.reactivex.disposables.CompositeDisposable, SchedulerModule. A fresh
   * value is pulled from each provider per call.
   */
  public FollowingsFragmentViewModel createViewModel() {
    return new FollowingsFragmentViewModel(
        repositoryProvider.get(), schedulerProvider.get(), settingsProvider.get());
  }

  /**
   * Static shortcut for the constructor, and it calls none of the providers.
   */
  public static FollowingsViewModelFactory create(
      Provider<FollowingsRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider,
      Provider<SchedulerModule> settingsProvider) {
    return new FollowingsViewModelFactory(repositoryProvider, schedulerProvider, settingsProvider);
  }

  /**
   * Returns Object because Factory is used raw, so callers cast the result to
   * FollowingsFragmentViewModel.
   */
  @Override
  public Object get() {
    return createViewModel();
  }
}
