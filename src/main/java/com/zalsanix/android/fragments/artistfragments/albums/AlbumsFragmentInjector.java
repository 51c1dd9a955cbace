/*
 * Stores the adapter provider on the fragment; it must run before onCreateView.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import javax.inject.Provider;

public final class AlbumsFragmentInjector {
  public static void injectAdapter(AlbumsFragment instance, Provider<AlbumsAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }
}
