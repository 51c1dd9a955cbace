/*
 * Builds SettingsRepository instances for Dagger by constructing an empty repository and then
 * injecting five dependencies through BaseRepositoryInjector. The provider field names do not
 * match what they carry; their types decide which injector method each one feeds.
 */
package com.zalsanix.android.activities.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

public final class SettingsRepositoryFactory implements Factory {

    private final Provider<PlaylistDao> localSourceProvider;
    /**
     * Provides the PreferenceStore that backs every setting getter and setter.
     */
    private final Provider<PreferenceStore> remoteSourceProvider;
    /**
     * Provides the ApiService used for the profile upload.
     */
    private final Provider<ApiService> cacheSourceProvider;
    /**
     * Provides the SchedulerModule, not preferences.
     */
    private final Provider<SchedulerModule> preferencesProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    @Override
    public Object get() {
        return createRepository();
    }

    public SettingsRepositoryFactory(
            Provider<PlaylistDao> localSourceProvider,
            Provider<PreferenceStore> remoteSourceProvider,
            Provider<ApiService> cacheSourceProvider,
            Provider<SchedulerModule> preferencesProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider
    ) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.cacheSourceProvider = cacheSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.disposablesProvider = disposablesProvider;
    }


    /**
     * Each call creates a new repository and pulls a value from every provider. The repository's
     * methods read preferenceStore and apiService, which are set only by these injector calls, so
     * the repository must not be used before this method returns it.
     */
    public SettingsRepository createRepository() {
        SettingsRepository repository = new SettingsRepository();
        BaseRepositoryInjector.injectPlaylistDao(repository, localSourceProvider.get());
        BaseRepositoryInjector.injectPreferenceStore(repository, remoteSourceProvider.get());
        BaseRepositoryInjector.injectApiService(repository, cacheSourceProvider.get());
        BaseRepositoryInjector.injectSchedulerModule(repository, preferencesProvider.get());
        BaseRepositoryInjector.injectDisposables(repository, disposablesProvider.get());
        return repository;
    }


    /**
     * A static alternative to the constructor, taking the same five providers.
     */
    public static SettingsRepositoryFactory create(
            Provider<PlaylistDao> localSourceProvider,
            Provider<PreferenceStore> remoteSourceProvider,
            Provider<ApiService> cacheSourceProvider,
            Provider<SchedulerModule> preferencesProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new SettingsRepositoryFactory(
                localSourceProvider,
                remoteSourceProvider,
                cacheSourceProvider,
                preferencesProvider,
                disposablesProvider);
    }
}
