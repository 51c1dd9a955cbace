/*
 * Holds the subcomponent that injects MusicPlayerOfflineActivity, the host that
 * OfflineRelatedTracksFragment casts its activity to; its Builder takes that activity.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;

import dagger.android.AndroidInjector;

public abstract class MusicPlayerOfflineActivityModule {
  public interface MusicPlayerOfflineActivitySubcomponent extends AndroidInjector<MusicPlayerOfflineActivity> {
    abstract class Builder extends AndroidInjector.Builder<MusicPlayerOfflineActivity> {}
  }
}
