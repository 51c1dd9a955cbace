package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;

import javax.a.a_2;

/**
 * Static setters that write the activity's injected fields directly. Each call overwrites the
 * previous value.
 */
public final class SingleFollowingsActivityInjector {
    public static void injectHomeFragment(SingleFollowingsActivity instance, a_2<HomeTrackAdapter> adapterProvider) {
        instance.homeAdapterProvider = adapterProvider;
    }

    public static void injectFollowingsFragment(SingleFollowingsActivity instance, a_2<FollowingsAdapter> adapterProvider) {
        instance.followingsAdapterProvider = adapterProvider;
    }

    public static void injectDisposables(SingleFollowingsActivity instance, io.reactivex.b.a_2 disposables) {
        instance.disposables = disposables;
    }

}
