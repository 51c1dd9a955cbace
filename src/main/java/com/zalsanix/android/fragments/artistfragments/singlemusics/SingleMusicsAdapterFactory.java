package com.zalsanix.android.fragments.artistfragments.singlemusics;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsViewHolderFactory;

import javax.a.a_2;

public final class SingleMusicsAdapterFactory implements dagger.a.c_2 {
    /**
     * appContextProvider supplies the TrackDiffCallback passed to the adapter.
     */
    private final a_2<TrackDiffCallback> appContextProvider;

    private final a_2<ArtistSingleMusicsViewHolderFactory> viewHolderFactoryProvider;

    public SingleMusicsAdapterFactory(a_2<TrackDiffCallback> appContextProvider, a_2<ArtistSingleMusicsViewHolderFactory> viewHolderFactoryProvider) {
        this.appContextProvider = appContextProvider;
        this.viewHolderFactoryProvider = viewHolderFactoryProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * Each call gives a new adapter, and so a new click subject.
     */
    public SingleMusicsAdapter newInstance() {
        return new SingleMusicsAdapter(this.appContextProvider.b(), this.viewHolderFactoryProvider.b());
    }

    public static SingleMusicsAdapterFactory create(a_2<TrackDiffCallback> appContextProvider, a_2<ArtistSingleMusicsViewHolderFactory> viewHolderFactoryProvider) {
        return
                new SingleMusicsAdapterFactory(appContextProvider, viewHolderFactoryProvider);
    }
}
