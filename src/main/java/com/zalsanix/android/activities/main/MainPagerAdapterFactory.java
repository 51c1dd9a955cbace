/*
 * Builds a MainPagerAdapter backed by the given activity's support fragment manager.
 */
package com.zalsanix.android.activities.main;

public abstract class MainPagerAdapterFactory {

    static MainPagerAdapter createPagerAdapter(MainActivity activity) {
        return new MainPagerAdapter(activity.getSupportFragmentManager());
    }
}
