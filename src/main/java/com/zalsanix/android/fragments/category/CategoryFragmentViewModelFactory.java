/*
 * Builds CategoryFragmentViewModel instances from three providers. get() and createInstance() each
 * construct a new view model and pull a fresh value from every provider on each call. create() is
 * a static shortcut for the constructor.
 */
package com.zalsanix.android.fragments.category;

import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

public final class CategoryFragmentViewModelFactory implements dagger.internal.Factory {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public CategoryFragmentViewModelFactory(Provider<CategoryRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public CategoryFragmentViewModel createInstance() {
    // Arguments reach the view model constructor in this order: repository, disposables, scheduler
    // module.
    return new CategoryFragmentViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static CategoryFragmentViewModelFactory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    return new CategoryFragmentViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
