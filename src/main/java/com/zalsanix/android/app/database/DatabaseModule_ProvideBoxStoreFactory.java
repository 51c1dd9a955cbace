/*
 * Dagger Factory that supplies a BoxStore. Each get call fetches App from the provider, passes it
 * to DatabaseModule.provideBoxStore, and throws instead of returning if the result is null. Every
 * call builds the store again, so any reuse of one store must come from whoever holds this
 * factory.
 */
package com.zalsanix.android.app.database;

import com.zalsanix.android.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBoxStoreFactory
  implements Factory<BoxStore>
{
  private final Provider<App> appProvider;
  
  public DatabaseModule_ProvideBoxStoreFactory(Provider<App> provider)
  {
    appProvider = provider;
  }
  
  public static DatabaseModule_ProvideBoxStoreFactory create(Provider<App> provider)
  {
    return new DatabaseModule_ProvideBoxStoreFactory(provider);
  }
  
  @Override
  public BoxStore get()
  {
    return Preconditions.checkNotNull(DatabaseModule.provideBoxStore(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
