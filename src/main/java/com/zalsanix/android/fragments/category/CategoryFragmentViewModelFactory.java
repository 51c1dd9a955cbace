package com.zalsanix.android.fragments.category;

import com.zalsanix.android.di.SchedulerModule;

import javax.a.a_2;

/**
 * Creates a new CategoryFragmentViewModel on each call. The constructor arguments are passed in
 * the order repository, disposables, scheduler.
 */
public final class CategoryFragmentViewModelFactory implements dagger.a.c_2 {
  private final a_2<CategoryRepository> repositoryProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  private final a_2<SchedulerModule> schedulerProvider;

  public CategoryFragmentViewModelFactory(a_2<CategoryRepository> repositoryProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider, a_2<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object b() {
    return createInstance();
  }

  public CategoryFragmentViewModel createInstance() {
    return new CategoryFragmentViewModel(repositoryProvider.b(), disposablesProvider.b(), schedulerProvider.b());
  }

  public static CategoryFragmentViewModelFactory create(
      a_2<CategoryRepository> repositoryProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider, a_2<SchedulerModule> schedulerProvider) {
    return new CategoryFragmentViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
