/*
 * Assigns dependencies straight onto a SinglePlaylistOnlineActivity's fields, one static method
 * per field, so those fields must be reachable from this package.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import com.zalsanix.android.activities.singleplaylistoffline.RelatedTrackOfflineAdapter;

import javax.inject.Provider;

/**
 * Injects the members of SinglePlaylistOnlineActivity.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SinglePlaylistOnlineActivityInjector {

    // Stores the provider itself in activity.adapterProvider, not an adapter, so the activity can
    // ask it for adapters later.
    public static void injectCompositeDisposable(SinglePlaylistOnlineActivity activity,
                                                 Provider<RelatedTrackOfflineAdapter> adapterProvider){
        activity.adapterProvider=adapterProvider;
    }

    public static void injectDisposables(SinglePlaylistOnlineActivity instance, io.reactivex.disposables.CompositeDisposable disposables){
        instance.disposables=disposables;
    }

}
