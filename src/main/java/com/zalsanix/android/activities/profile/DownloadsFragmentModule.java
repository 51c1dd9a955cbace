/*
 * Declares a Dagger Android subcomponent that injects DownloadsFragment, with a builder based on
 * AndroidInjector.Builder; it declares no bindings of its own.
 */
package com.zalsanix.android.activities.profile;

import com.zalsanix.android.fragments.profile.downloads.DownloadsFragment;

import dagger.android.AndroidInjector;

public abstract class DownloadsFragmentModule
{
    public interface DownloadsFragmentSubcomponent extends AndroidInjector<DownloadsFragment>
    {
        abstract class Builder extends AndroidInjector.Builder<DownloadsFragment>
        {
        }
    }

}
