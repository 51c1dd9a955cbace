/*
 * Assigns the given CompositeDisposable straight to the activity's disposables field, so that
 * field cannot be private.
 */
package com.zalsanix.android.activities.playlists;

import io.reactivex.disposables.CompositeDisposable;

public final class PlaylistsActivity_MembersInjector {

    public static void injectDisposable(PlaylistsActivity instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
