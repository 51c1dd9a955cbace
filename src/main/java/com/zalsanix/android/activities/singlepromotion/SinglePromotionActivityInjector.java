/*
 * Static helpers that write injected dependencies straight into the fields of an existing
 * SinglePromotionActivity, so the activity must be created before they are called. The adapter
 * fields hold providers, so adapters are obtained later, on demand, rather than at injection time.
 */
package com.zalsanix.android.activities.singlepromotion;

import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class SinglePromotionActivityInjector {
  public static void injectHomeFragmentProvider(SinglePromotionActivity instance,
      Provider<HomeTrackAdapter> trackAdapter) {
    instance.trackAdapterProvider = trackAdapter;
  }

  public static void injectFollowingsProvider(SinglePromotionActivity instance,
      Provider<FollowingsAdapter> followingsProvider) {
    instance.followingsAdapterProvider = followingsProvider;
  }

  public static void injectCompositeDisposable(SinglePromotionActivity instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
