/*
 * Declares a Dagger Android subcomponent that injects FollowingsFragment, with a builder based on
 * AndroidInjector.Builder; it declares no bindings of its own.
 */
package com.zalsanix.android.activities.profile;

import com.zalsanix.android.fragments.profile.followings.FollowingsFragment;

import dagger.android.AndroidInjector;

public abstract class FollowingsFragmentModule
{
    public interface FollowingsFragmentSubcomponent extends AndroidInjector<FollowingsFragment>
    {
        abstract class Builder extends AndroidInjector.Builder<FollowingsFragment>
        {
        }
    }

}
