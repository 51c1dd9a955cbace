/*
 * Wraps the subcomponent that injects MusicPlayerActivity; its Builder, an
 * AndroidInjector.Builder, is seeded with the activity.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;

import dagger.android.AndroidInjector;

public abstract class MusicPlayerActivityModule {
  public interface MusicPlayerActivitySubcomponent extends AndroidInjector<MusicPlayerActivity> {
    abstract class Builder extends AndroidInjector.Builder<MusicPlayerActivity> {}
  }
}
