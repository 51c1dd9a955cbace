/*
 * Provides the JSON and HTTP layers for dependency injection: a Moshi with the app's model
 * adapters, a Retrofit built on it and the injected OkHttpClient, and the ApiService proxy created
 * from that Retrofit. No provider carries a scope annotation, so every request for one of these
 * types builds a new instance.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.json.BaseAdapterFactory;
import com.zalsanix.android.di.SchedulerModule;
import com.squareup.moshi.Moshi;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

@Module
public class ApiModule {

    @Provides
    static Moshi provideMoshi() {
        // The model adapter factory is added before build, so Moshi consults it ahead of its
        // built-in adapters.
        return new Moshi.Builder().add( BaseAdapterFactory.createFactory() ).build();
    }

    @Provides
    static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi, SchedulerModule schedulerModule, PreferenceStore preferenceStore) {
        // The base URL is read from preferences at the moment Retrofit is built, and the RxJava2
        // call adapter subscribes each call on the scheduler that SchedulerModule provides.
        return new Retrofit.Builder()
                .baseUrl( preferenceStore.getBaseUrl() )
                .client( okHttpClient )
                .addConverterFactory( MoshiConverterFactory.create( moshi ) )
                .addCallAdapterFactory( RxJava2CallAdapterFactory.createWithScheduler( schedulerModule.provideScheduler() ) )
                .build();
    }

    @Provides
    static ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create( ApiService.class );
    }
}
