/*
 * Holds the subcomponent that injects PlayerBackgroundService, the only service among these
 * injectors; its Builder takes the service instance.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.services.PlayerBackgroundService;

import dagger.android.AndroidInjector;

public abstract class PlayerBackgroundServiceModule {
  public interface PlayerBackgroundServiceSubcomponent extends AndroidInjector<PlayerBackgroundService> {
    abstract class Builder extends AndroidInjector.Builder<PlayerBackgroundService> {}
  }
}
