/*
 * Builds a DownloadManager with its no-argument constructor, then fills its BaseRepository
 * dependencies through BaseRepositoryInjector. Each provider's get() is called once per manager,
 * on every get() call. The provider field names do not follow the types they supply, so go by each
 * provider's type parameter: for example downloadersProvider supplies the PlaylistDao and
 * settingsProvider the SchedulerModule.
 */
package com.zalsanix.android.activities.download;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DownloadManagerFactory implements Factory<DownloadManager> {
  private final Provider<PlaylistDao> downloadersProvider;

  private final Provider<PreferenceStore> storageProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<SchedulerModule> settingsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  @Override
  public DownloadManager get() {
    return createManager();
  }

  public DownloadManagerFactory(
      Provider<PlaylistDao> downloadersProvider,
      Provider<PreferenceStore> storageProvider,
      Provider<ApiService> networkProvider,
      Provider<SchedulerModule> settingsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.downloadersProvider = downloadersProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public DownloadManager createManager() {
    // Dependencies are set only after construction, so the constructor cannot use any of them.
    DownloadManager instance = new DownloadManager();
    // The five injections each set a different field, so their order does not affect the result.
    BaseRepositoryInjector.injectPlaylistDao(instance, downloadersProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, storageProvider.get());
    BaseRepositoryInjector.injectApiService(instance, networkProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, letting callers wire the factory without
   * calling new.
   */
  public static DownloadManagerFactory create(Provider<PlaylistDao> downloadersProvider, Provider<PreferenceStore> storageProvider, Provider<ApiService> networkProvider, Provider<SchedulerModule> settingsProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new DownloadManagerFactory(downloadersProvider, storageProvider, networkProvider, settingsProvider, disposablesProvider);
  }
}
