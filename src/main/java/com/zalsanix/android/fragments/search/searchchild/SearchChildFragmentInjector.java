/*
 * Hands a SearchChildFragment its CompositeDisposable by writing the given container straight into
 * the fragment's disposables field.
 */
package com.zalsanix.android.fragments.search.searchchild;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchChildFragmentInjector {


    public static void injectDisposable(SearchChildFragment instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
