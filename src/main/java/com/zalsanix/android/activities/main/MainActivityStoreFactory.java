package com.zalsanix.android.activities.main;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityStoreFactory implements Factory<MainActivityStore> {
    private final Provider<PlaylistDao> preferencesProvider;

    private final Provider<PreferenceStore> cacheProvider;

    private final Provider<ApiService> networkProvider;

    private final Provider<SchedulerModule> apiProvider;

    private final Provider<io.reactivex.b.a_2> eventBusProvider;

    public MainActivityStoreFactory(Provider<PlaylistDao> preferencesProvider, Provider<PreferenceStore> cacheProvider, Provider<ApiService> networkProvider, Provider<SchedulerModule> apiProvider, Provider<io.reactivex.b.a_2> eventBusProvider) {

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

    public MainActivityStore createStore() {
        MainActivityStore mainActivityStore = new MainActivityStore();
        BaseRepositoryInjector.injectPreferences(mainActivityStore, preferencesProvider.get());
        BaseRepositoryInjector.injectCache(mainActivityStore, cacheProvider.get());
        BaseRepositoryInjector.injectNetwork(mainActivityStore, networkProvider.get());
        BaseRepositoryInjector.injectApi(mainActivityStore, apiProvider.get());
        BaseRepositoryInjector.injectEventBus(mainActivityStore, eventBusProvider.get());
        return mainActivityStore;
    }

    public static MainActivityStoreFactory create(Provider<PlaylistDao> preferencesProvider, Provider<PreferenceStore> cacheProvider, Provider<ApiService> networkProvider, Provider<SchedulerModule> apiProvider, Provider<io.reactivex.b.a_2> eventBusProvider) {
        return new MainActivityStoreFactory(preferencesProvider, cacheProvider, networkProvider, apiProvider, eventBusProvider);
    }
}
