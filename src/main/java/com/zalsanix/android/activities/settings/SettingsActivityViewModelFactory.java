/*
 * Builds SettingsActivityViewModel instances for Dagger from three providers, pulling a value from
 * each provider every time a view model is created.
 */
package com.zalsanix.android.activities.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalsanix.android.di.SchedulerModule;

public final class SettingsActivityViewModelFactory implements Factory {

    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
    /**
     * Despite its name, this provider supplies the SchedulerModule that becomes the view model's
     * scheduler source.
     */
    private final Provider<SchedulerModule> preferencesProvider;

    /**
     * Factory is used as a raw type here, so the view model is returned as Object.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public SettingsActivityViewModelFactory(
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
            Provider<SchedulerModule> preferencesProvider
    ) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Calls get() on every provider on each invocation; whether view models share a repository and
     * a CompositeDisposable depends on how those providers are bound.
     */
    public SettingsActivityViewModel createViewModel() {
        return new SettingsActivityViewModel(
                settingsRepositoryProvider.get(),
                disposablesProvider.get(),
                preferencesProvider.get());
    }

    public static SettingsActivityViewModelFactory create(
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
            Provider<SchedulerModule> preferencesProvider) {
        return new SettingsActivityViewModelFactory(
                settingsRepositoryProvider,
                disposablesProvider,
                preferencesProvider);
    }
}
