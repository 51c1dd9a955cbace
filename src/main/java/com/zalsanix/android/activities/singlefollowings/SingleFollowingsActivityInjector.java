/*
 * Static setters that put the two adapter providers and the CompositeDisposable into
 * SingleFollowingsActivity fields, so those fields must stay non-private. Each setter only
 * assigns, so it has to run before the activity reads the field.
 */
package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;

import javax.inject.Provider;

public final class SingleFollowingsActivityInjector {
    public static void injectHomeFragment(SingleFollowingsActivity instance, Provider<HomeTrackAdapter> adapterProvider) {
        instance.homeAdapterProvider = adapterProvider;
    }

    public static void injectFollowingsFragment(SingleFollowingsActivity instance, Provider<FollowingsAdapter> adapterProvider) {
        instance.followingsAdapterProvider = adapterProvider;
    }

    public static void injectDisposables(SingleFollowingsActivity instance, io.reactivex.disposables.CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

}
