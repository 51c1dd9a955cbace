/*
 * Wraps the injector for SinglePlaylistOfflineActivity, whose Builder, an AndroidInjector.Builder,
 * receives the activity instance to inject.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;

import dagger.android.AndroidInjector;

public abstract class SinglePlaylistOfflineActivityModule {
  public interface SinglePlaylistOfflineActivitySubcomponent extends AndroidInjector<SinglePlaylistOfflineActivity> {
    abstract class Builder extends AndroidInjector.Builder<SinglePlaylistOfflineActivity> {}
  }
}
