/*
 * Dagger factory that assembles Retrofit by taking an OkHttpClient, a Moshi, a SchedulerModule and
 * a PreferenceStore from its providers and passing them to ApiModule.provideRetrofit. Nothing is
 * kept between calls: every get asks each provider again and builds a new Retrofit, reading the
 * base URL from preferences at that moment.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  /**
   * Providers are held instead of instances, so the dependencies are resolved on each get and not
   * when the factory is created.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public RetrofitFactory(
      Provider<OkHttpClient> okHttpProvider,
      Provider<Moshi> moshiProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.okHttpProvider = okHttpProvider;
    this.moshiProvider = moshiProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The arguments are fetched in the order of provideRetrofit's parameters; a null result fails
   * with NullPointerException carrying Dagger's message.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        ApiModule.provideRetrofit(
            okHttpProvider.get(),
            moshiProvider.get(),
            schedulerProvider.get(),
            preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor: it only wraps the four providers and does not call them.
   */
  public static RetrofitFactory create(
      Provider<OkHttpClient> okHttpProvider,
      Provider<Moshi> moshiProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new RetrofitFactory(okHttpProvider, moshiProvider, schedulerProvider, preferencesProvider);
  }
}
