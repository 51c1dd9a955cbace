/*
 * Wraps the LyricActivity injector; its Builder takes the LyricActivity whose fields are to be
 * injected.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.lyric.LyricActivity;

import dagger.android.AndroidInjector;

public abstract class LyricActivityModule {
  public interface LyricActivitySubcomponent extends AndroidInjector<LyricActivity> {
    abstract class Builder extends AndroidInjector.Builder<LyricActivity> {}
  }
}
