/*
 * Stores five providers and pulls from none of them until get() is called. The provider field
 * names don't match their contents, so each field's declared type shows what it supplies.
 */
package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

/**
 * Builds a new FollowingsRepository on every get() call and fills its base fields from the
 * providers.
 */
public final class FollowingsRepositoryFactory implements dagger.internal.Factory {
  /**
   * Supplies the PlaylistDao, despite the field name.
   */
  private final Provider<PlaylistDao> apiProvider;

  private final Provider<PreferenceStore> cacheProvider;

  /**
   * Supplies the ApiService that fetchFollowings uses.
   */
  private final Provider<ApiService> dbProvider;

  private final Provider<SchedulerModule> settingsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public FollowingsRepositoryFactory(
      Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> cacheProvider,
      Provider<ApiService> dbProvider,
      Provider<SchedulerModule> settingsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {

    this.apiProvider = apiProvider;

    this.cacheProvider = cacheProvider;

    this.dbProvider = dbProvider;

    this.settingsProvider = settingsProvider;

    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each provider is read once per instance. Injection must finish before fetchFollowings runs,
   * since it reads apiService.
   */
  public FollowingsRepository createRepository() {
    // The repository constructor is package-private, so this factory has to live in the same
    // package.
    FollowingsRepository instance = new FollowingsRepository();

    // The PlaylistDao goes to playlistDao, the PreferenceStore to preferenceStore, and the
    // ApiService to apiService.
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());

    BaseRepositoryInjector.injectPreferenceStore(instance, cacheProvider.get());

    BaseRepositoryInjector.injectApiService(instance, dbProvider.get());

    // The SchedulerModule comes from settingsProvider.
    BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.get());

    // The CompositeDisposable comes from schedulerProvider.
    BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor and calls none of the providers.
   */
  public static FollowingsRepositoryFactory create(
      Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> cacheProvider,
      Provider<ApiService> dbProvider,
      Provider<SchedulerModule> settingsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new FollowingsRepositoryFactory(
        apiProvider, cacheProvider, dbProvider, settingsProvider, schedulerProvider);
  }

  /**
   * Returns Object because Factory is used raw, so callers must cast the result to
   * FollowingsRepository.
   */
  @Override
  public Object get() {
    return createRepository();
  }
}
