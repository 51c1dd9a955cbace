/*
 * Holds the subcomponent that injects SingleFollowingsActivity; its Builder is given the activity
 * instance whose fields Dagger sets.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;

import dagger.android.AndroidInjector;

public abstract class SingleFollowingsActivityModule {
  public interface SingleFollowingsActivitySubcomponent extends AndroidInjector<SingleFollowingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SingleFollowingsActivity> {}
  }
}
