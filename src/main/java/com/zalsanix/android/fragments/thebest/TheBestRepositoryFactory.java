package com.zalsanix.android.fragments.thebest;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

/**
 * Creates a new TheBestRepository on every request; nothing is cached here.
 */
public final class TheBestRepositoryFactory implements c_2<TheBestRepository> {
    private final javax.a.a_2<PlaylistDao> daoProvider;

    private final javax.a.a_2<PreferenceStore> preferencesProvider;

    private final javax.a.a_2<ApiService> apiProvider;

    private final javax.a.a_2<SchedulerModule> schedulerProvider;

    private final javax.a.a_2<io.reactivex.b.a_2> disposableProvider;

    public TheBestRepositoryFactory(
            javax.a.a_2<PlaylistDao> daoProvider,
            javax.a.a_2<PreferenceStore> preferencesProvider,
            javax.a.a_2<ApiService> apiProvider,
            javax.a.a_2<SchedulerModule> schedulerProvider,
            javax.a.a_2<io.reactivex.b.a_2> disposableProvider) {
        this.daoProvider = daoProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public TheBestRepository b() {
        return createRepository();
    }

    /**
     * The constructor takes no arguments, so every dependency is injected after construction. Each
     * provider is asked once per repository and may hand out a shared or a new instance.
     */
    public TheBestRepository createRepository() {
        TheBestRepository repository = new TheBestRepository();
        BaseRepositoryInjector.injectPlaylistDao(repository, daoProvider.b());
        BaseRepositoryInjector.injectPreferenceStore(repository, preferencesProvider.b());
        BaseRepositoryInjector.injectApiService(repository, apiProvider.b());
        BaseRepositoryInjector.injectSchedulerModule(repository, schedulerProvider.b());
        BaseRepositoryInjector.injectDisposables(repository, disposableProvider.b());
        return repository;
    }

    /**
     * Only wraps the constructor; it adds no checks.
     */
    public static TheBestRepositoryFactory create(
            javax.a.a_2<PlaylistDao> daoProvider,
            javax.a.a_2<PreferenceStore> preferencesProvider,
            javax.a.a_2<ApiService> apiProvider,
            javax.a.a_2<SchedulerModule> schedulerProvider,
            javax.a.a_2<io.reactivex.b.a_2> disposableProvider) {
        return new TheBestRepositoryFactory(
                daoProvider, preferencesProvider, apiProvider, schedulerProvider, disposableProvider);
    }
}
