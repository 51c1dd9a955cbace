/*
 * Wraps the subcomponent that injects DownloadActivity, built through an AndroidInjector.Builder
 * that takes the activity to inject.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.download.DownloadActivity;

import dagger.android.AndroidInjector;

public abstract class DownloadActivityModule {
  public interface DownloadActivitySubcomponent extends AndroidInjector<DownloadActivity> {
    abstract class Builder extends AndroidInjector.Builder<DownloadActivity> {}
  }
}
