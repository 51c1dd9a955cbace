/*
 * Holds the subcomponent that injects SinglePlaylistOnlineActivity; its Builder takes that
 * activity before Dagger builds the injector.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;

import dagger.android.AndroidInjector;

public abstract class SinglePlaylistOnlineActivityModule {
  public interface SinglePlaylistOnlineActivitySubcomponent extends AndroidInjector<SinglePlaylistOnlineActivity> {
    abstract class Builder extends AndroidInjector.Builder<SinglePlaylistOnlineActivity> {}
  }
}
