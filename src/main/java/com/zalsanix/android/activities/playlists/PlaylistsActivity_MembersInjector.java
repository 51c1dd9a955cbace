package com.zalsanix.android.activities.playlists;

import io.reactivex.b.a_2;

public final class PlaylistsActivity_MembersInjector {

    /**
     * Writes the field directly, so disposables must stay non-private in PlaylistsActivity.
     */
    public static void injectDisposable(PlaylistsActivity instance, a_2 disposables) {
        instance.disposables = disposables;
    }
}
