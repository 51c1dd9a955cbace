/*
 * Dagger Factory for TheBestRepository. Each get() creates a new repository with the no-argument
 * constructor, then sets five BaseRepository dependencies through BaseRepositoryInjector using the
 * current value of each provider. The repository is only complete once createRepository returns.
 */
package com.zalsanix.android.fragments.thebest;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

public final class TheBestRepositoryFactory implements Factory<TheBestRepository> {
    private final javax.inject.Provider<PlaylistDao> daoProvider;

    private final javax.inject.Provider<PreferenceStore> preferencesProvider;

    private final javax.inject.Provider<ApiService> apiProvider;

    private final javax.inject.Provider<SchedulerModule> schedulerProvider;

    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public TheBestRepositoryFactory(
            javax.inject.Provider<PlaylistDao> daoProvider,
            javax.inject.Provider<PreferenceStore> preferencesProvider,
            javax.inject.Provider<ApiService> apiProvider,
            javax.inject.Provider<SchedulerModule> schedulerProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.daoProvider = daoProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public TheBestRepository get() {
        return createRepository();
    }

    public TheBestRepository createRepository() {
        // The constructor runs before any injection, so field initialisers cannot use the DAO, API
        // or preferences. latestResult's initialiser only calls TrendsResult.success.
        TheBestRepository repository = new TheBestRepository();
        // Injection order doesn't matter, because nothing is called on the repository until all
        // five dependencies are set. fetchTrends needs apiService, and the playlist methods need
        // playlistDao.
        BaseRepositoryInjector.injectPlaylistDao(repository, daoProvider.get());
        BaseRepositoryInjector.injectPreferenceStore(repository, preferencesProvider.get());
        BaseRepositoryInjector.injectApiService(repository, apiProvider.get());
        BaseRepositoryInjector.injectSchedulerModule(repository, schedulerProvider.get());
        BaseRepositoryInjector.injectDisposables(repository, disposableProvider.get());
        return repository;
    }

    /**
     * Only wraps the providers. A repository is built only when get or createRepository runs.
     */
    public static TheBestRepositoryFactory create(
            javax.inject.Provider<PlaylistDao> daoProvider,
            javax.inject.Provider<PreferenceStore> preferencesProvider,
            javax.inject.Provider<ApiService> apiProvider,
            javax.inject.Provider<SchedulerModule> schedulerProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new TheBestRepositoryFactory(
                daoProvider, preferencesProvider, apiProvider, schedulerProvider, disposableProvider);
    }
}
