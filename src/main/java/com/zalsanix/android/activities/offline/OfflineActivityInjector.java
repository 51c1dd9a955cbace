/*
 * Stores the given CompositeDisposable in OfflineActivity's package-visible disposables field,
 * which refresh timers and onDestroy use.
 */
package com.zalsanix.android.activities.offline;

import io.reactivex.disposables.CompositeDisposable;

public final class OfflineActivityInjector {
    public static void injectDisposables(OfflineActivity instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
