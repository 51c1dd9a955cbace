/*
 * Builds a new PlaylistsModel on every get or provideModel call and fills its repository
 * dependencies through BaseRepositoryInjector, using the five providers it holds from
 * construction. Each call pulls fresh values from every provider, so whether the DAO, store or
 * disposables are shared between models depends on the providers passed to create.
 */
package com.zalsanix.android.activities.playlists;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistPresenter_Factory implements Factory {
    private final Provider<PlaylistDao> dbProvider;

    private final Provider<PreferenceStore> prefsProvider;

    private final Provider<ApiService> apiProvider;

    private final Provider<SchedulerModule> settingsProvider;

    /**
     * Supplies the CompositeDisposable even though its name mentions a scheduler; settingsProvider
     * likewise supplies the SchedulerModule.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    /**
     * The untyped Factory entry point delegates here, so both paths build a new model per call.
     */
    @Override
    public Object get() {
        return provideModel();
    }

    public PlaylistPresenter_Factory(
            Provider<PlaylistDao> dbProvider, Provider<PreferenceStore> prefsProvider, Provider<ApiService> apiProvider, Provider<SchedulerModule> settingsProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Creates the model with its package-private empty constructor, then injects the DAO,
     * preference store, API service, scheduler module and disposables in that order before
     * returning it.
     */
    public PlaylistsModel provideModel() {
        PlaylistsModel instance = new PlaylistsModel();
        BaseRepositoryInjector.injectPlaylistDao(instance, dbProvider.get());
        BaseRepositoryInjector.injectPreferenceStore(instance, prefsProvider.get());
        BaseRepositoryInjector.injectApiService(instance, apiProvider.get());
        BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.get());
        BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.get());
        return instance;
    }

    public static PlaylistPresenter_Factory create(
            Provider<PlaylistDao> dbProvider, Provider<PreferenceStore> prefsProvider, Provider<ApiService> apiProvider, Provider<SchedulerModule> settingsProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new PlaylistPresenter_Factory(dbProvider, prefsProvider, apiProvider, settingsProvider, schedulerProvider);
    }
}
