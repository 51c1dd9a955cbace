/*
 * Dagger factory for NavigationFragmentViewModel. Each get() call asks its three providers for a
 * NavigationDataSource, a CompositeDisposable and a SchedulerModule at that moment and passes them
 * to the view model constructor in that order. The static create method only wraps the
 * constructor, so the providers are read at get() time, not when the factory is made.
 */
package com.zalsanix.android.navigation;

import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

public final class NavigationViewModelFactory implements Factory<NavigationFragmentViewModel> {
  private final Provider<NavigationDataSource> navigatorProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> playerProvider;

  public NavigationViewModelFactory(
      Provider<NavigationDataSource> navigatorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> playerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.disposablesProvider = disposablesProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public NavigationFragmentViewModel get() {
    // A new view model is built on every call; nothing is cached in this factory.
    return new NavigationFragmentViewModel(
        navigatorProvider.get(), disposablesProvider.get(), playerProvider.get());
  }

  public static NavigationViewModelFactory create(
      Provider<NavigationDataSource> navigatorProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> playerProvider) {
    return new NavigationViewModelFactory(navigatorProvider, disposablesProvider, playerProvider);
  }
}
