package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.di.SchedulerModule;

import javax.a.a_2;

/**
 * Creates a new FollowingsFragmentViewModel on each b() call.
 */
public final class FollowingsViewModelFactory implements dagger.a.c_2 {
  private final a_2<FollowingsRepository> repositoryProvider;

  private final a_2<io.reactivex.b.a_2> schedulerProvider;

  private final a_2<SchedulerModule> settingsProvider;

  public FollowingsViewModelFactory(
      a_2<FollowingsRepository> repositoryProvider,
      a_2<io.reactivex.b.a_2> schedulerProvider,
      a_2<SchedulerModule> settingsProvider) {

    this.repositoryProvider = repositoryProvider;

    this.schedulerProvider = schedulerProvider;

    this.settingsProvider = settingsProvider;
  }

  /**
   * The arguments are passed in the order repository, io.reactivex.b.a_2, SchedulerModule. A fresh
   * value is pulled from each provider per call.
   */
  public FollowingsFragmentViewModel createViewModel() {
    return new FollowingsFragmentViewModel(
        repositoryProvider.b(), schedulerProvider.b(), settingsProvider.b());
  }

  public static FollowingsViewModelFactory create(
      a_2<FollowingsRepository> repositoryProvider,
      a_2<io.reactivex.b.a_2> schedulerProvider,
      a_2<SchedulerModule> settingsProvider) {
    return new FollowingsViewModelFactory(repositoryProvider, schedulerProvider, settingsProvider);
  }

  @Override
  public Object b() {
    return createViewModel();
  }
}
