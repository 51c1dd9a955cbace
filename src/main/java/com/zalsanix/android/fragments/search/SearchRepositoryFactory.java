/*
 * Creates SearchRepository instances for dagger's Factory interface. The constructor stores five
 * providers. Each get() or create() call builds a new repository with its package-private
 * constructor and fills its inherited fields through BaseRepositoryInjector. It takes the
 * PlaylistDao from apiProvider, the PreferenceStore from dbProvider and the ApiService from
 * prefsProvider, then the SchedulerModule and the CompositeDisposable. Nothing is cached, so every
 * call yields a separate repository with its own state field and its own genre accumulation.
 */
package com.zalsanix.android.fragments.search;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<PlaylistDao> apiProvider;

  private final Provider<PreferenceStore> dbProvider;

  private final Provider<ApiService> prefsProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public SearchRepositoryFactory(Provider<PlaylistDao> apiProvider, Provider<PreferenceStore> dbProvider,
      Provider<ApiService> prefsProvider, Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public SearchRepository get() {
    return create();
  }

  public SearchRepository create() {
    // The ApiService must be injected before search or fetchGenres is called, since both read
    // apiService each time they build a stream.
    SearchRepository instance = new SearchRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, dbProvider.get());
    BaseRepositoryInjector.injectApiService(instance, prefsProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  public static SearchRepositoryFactory create(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> dbProvider, Provider<ApiService> prefsProvider,
      Provider<SchedulerModule> schedulerProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new SearchRepositoryFactory(apiProvider, dbProvider, prefsProvider, schedulerProvider, disposablesProvider);
  }
}
