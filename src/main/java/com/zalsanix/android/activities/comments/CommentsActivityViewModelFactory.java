/*
 * Builds a CommentsActivityViewModel on each get() call, taking a repository, a
 * CompositeDisposable and a SchedulerModule from the three providers held since construction.
 */
package com.zalsanix.android.activities.comments;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommentsActivityViewModelFactory implements Factory<CommentsActivityViewModel> {
  private final Provider<CommentsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  @Override
  public CommentsActivityViewModel get() {
    return newViewModel();
  }

  public CommentsActivityViewModelFactory(
      Provider<CommentsRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public CommentsActivityViewModel newViewModel() {
    // Each call asks every provider again, so whether two view models share a repository or
    // disposable container depends on how those providers are scoped; arguments go in constructor
    // order: repository, disposables, scheduler.
    return new CommentsActivityViewModel(
        repositoryProvider.get(),
        disposablesProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers wire the factory without
   * calling new.
   */
  public static CommentsActivityViewModelFactory create(Provider<CommentsRepository> repositoryProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    return new CommentsActivityViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
