/*
 * Wraps the subcomponent that injects PlaylistsActivity; its Builder receives the activity being
 * injected.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.playlists.PlaylistsActivity;

import dagger.android.AndroidInjector;

public abstract class PlaylistsActivityModule {
  public interface PlaylistsActivitySubcomponent extends AndroidInjector<PlaylistsActivity> {
    abstract class Builder extends AndroidInjector.Builder<PlaylistsActivity> {}
  }
}
