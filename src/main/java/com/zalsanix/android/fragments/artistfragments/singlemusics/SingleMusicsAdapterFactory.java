/*
 * A Dagger-style factory that builds a SingleMusicsAdapter from two providers. Both get and
 * newInstance call each provider again, so every call yields a new adapter built from whatever the
 * providers return at that moment.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsViewHolderFactory;

import javax.inject.Provider;

public final class SingleMusicsAdapterFactory implements dagger.internal.Factory {
    /**
     * Supplies the TrackDiffCallback that the adapter passes to its ListAdapter constructor.
     */
    private final Provider<TrackDiffCallback> appContextProvider;

    private final Provider<ArtistSingleMusicsViewHolderFactory> viewHolderFactoryProvider;

    public SingleMusicsAdapterFactory(Provider<TrackDiffCallback> appContextProvider, Provider<ArtistSingleMusicsViewHolderFactory> viewHolderFactoryProvider) {
        this.appContextProvider = appContextProvider;
        this.viewHolderFactoryProvider = viewHolderFactoryProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public SingleMusicsAdapter newInstance() {
        return new SingleMusicsAdapter(this.appContextProvider.get(), this.viewHolderFactoryProvider.get());
    }

    /**
     * Only stores the providers, and nothing is fetched from them until get or newInstance is
     * called.
     */
    public static SingleMusicsAdapterFactory create(Provider<TrackDiffCallback> appContextProvider, Provider<ArtistSingleMusicsViewHolderFactory> viewHolderFactoryProvider) {
        return
                new SingleMusicsAdapterFactory(appContextProvider, viewHolderFactoryProvider);
    }
}
