/*
 * Dagger factory that builds MainActivityStore and fills its inherited BaseRepository
 * dependencies. The five providers are stored in the constructor. createStore then makes a store
 * with the package-private constructor and injects a PlaylistDao, PreferenceStore, ApiService,
 * SchedulerModule and CompositeDisposable through BaseRepositoryInjector, in that order. get()
 * calls createStore, so each request makes a new store and calls every provider once.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityStoreFactory implements Factory<MainActivityStore> {
    /**
     * Supplies the PlaylistDao, despite its field name.
     */
    private final Provider<PlaylistDao> preferencesProvider;

    /**
     * Supplies the PreferenceStore that the store's first-launch flag reads and writes.
     */
    private final Provider<PreferenceStore> cacheProvider;

    private final Provider<ApiService> networkProvider;

    private final Provider<SchedulerModule> apiProvider;

    /**
     * Supplies the CompositeDisposable injected as the repository's disposables.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> eventBusProvider;

    public MainActivityStoreFactory(Provider<PlaylistDao> preferencesProvider, Provider<PreferenceStore> cacheProvider, Provider<ApiService> networkProvider, Provider<SchedulerModule> apiProvider, Provider<io.reactivex.disposables.CompositeDisposable> eventBusProvider) {

        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public MainActivityStore get() {
        return createStore();
    }

    /**
     * All five injections finish before the store is returned. A store built any other way would
     * have no preferenceStore for isFirstLaunch to use.
     */
    public MainActivityStore createStore() {
        MainActivityStore mainActivityStore = new MainActivityStore();
        BaseRepositoryInjector.injectPlaylistDao(mainActivityStore, preferencesProvider.get());
        BaseRepositoryInjector.injectPreferenceStore(mainActivityStore, cacheProvider.get());
        BaseRepositoryInjector.injectApiService(mainActivityStore, networkProvider.get());
        BaseRepositoryInjector.injectSchedulerModule(mainActivityStore, apiProvider.get());
        BaseRepositoryInjector.injectDisposables(mainActivityStore, eventBusProvider.get());
        return mainActivityStore;
    }

    /**
     * Static entry point that only wraps the providers in a new factory; no provider is called
     * until get().
     */
    public static MainActivityStoreFactory create(Provider<PlaylistDao> preferencesProvider, Provider<PreferenceStore> cacheProvider, Provider<ApiService> networkProvider, Provider<SchedulerModule> apiProvider, Provider<io.reactivex.disposables.CompositeDisposable> eventBusProvider) {
        return new MainActivityStoreFactory(preferencesProvider, cacheProvider, networkProvider, apiProvider, eventBusProvider);
    }
}
