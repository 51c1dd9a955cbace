package com.zalsanix.android.fragments.search.searchchild;

import io.reactivex.b.a_2;

public final class SearchChildFragmentInjector {


    /**
     * Sets the fragment's disposables field and replaces any earlier value.
     */
    public static void injectDisposable(SearchChildFragment instance, a_2 disposables) {
        instance.disposables = disposables;
    }
}
