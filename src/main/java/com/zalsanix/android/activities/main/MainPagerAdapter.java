package com.zalsanix.android.activities.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.fragments.artists.ArtistsFragment;
import com.zalsanix.android.fragments.home.HomeFragment;
import com.zalsanix.android.fragments.playlist.PlaylistFragment;
import com.zalsanix.android.fragments.search.SearchFragment;
import com.zalsanix.android.fragments.thebest.TheBestFragment;

public final class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
  /**
   * Pages keyed by position. Filled only in instantiateItem(ViewGroup, int), so it stays empty until a page is
   * instantiated there.
   */
  private SparseArray<Fragment> fragments;

  public MainPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    this.fragments = new SparseArray<>();
  }


  @Override
  public Fragment getItem(int position) {
    // Positions 0 to 4 map to one fragment each, and 4 is the home page.
    switch (position) {
      case 0:
        return PlaylistFragment.newInstance();
      case 1:
        return TheBestFragment.newInstance();
      case 2:
        return SearchFragment.newInstance();
      case 3:
        return ArtistsFragment.newInstance();
      case 4:
        return HomeFragment.newInstance();

    }
    // Any position outside 0 to 4 gives null.
    return null;
  }

  /**
   * Returns null for a position not yet instantiated through instantiateItem(ViewGroup, int).
   */
  public Fragment getCachedFragment(int position) {
    return fragments.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    // The same position overwrites its earlier entry.
    fragments.put(position, fragment);

    return fragment;
  }

  @Override
  public int getCount() {
    // Must match the five cases in getItem(int). A larger count reaches the null branch.
    return 5;
  }


}
