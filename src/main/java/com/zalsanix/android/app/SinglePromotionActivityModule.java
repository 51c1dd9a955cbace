/*
 * Wraps the subcomponent that injects SinglePromotionActivity; the nested Builder is seeded with
 * the activity instance.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;

import dagger.android.AndroidInjector;

public abstract class SinglePromotionActivityModule {
  public interface SinglePromotionActivitySubcomponent extends AndroidInjector<SinglePromotionActivity> {
    abstract class Builder extends AndroidInjector.Builder<SinglePromotionActivity> {}
  }
}
