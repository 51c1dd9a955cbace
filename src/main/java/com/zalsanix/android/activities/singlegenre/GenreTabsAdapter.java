/*
 * Supplies a view pager with four GenreItemsFragment pages for one genre id, each given a
 * different item-type string, plus localized tab titles. Page creation goes through getItem, while
 * instantiateItem records whichever fragment ends up attached at each position.
 */
package com.zalsanix.android.activities.singlegenre;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.genrefragments.GenreItemsFragment;

/**
 * Four fixed tabs for one genre. Positions 0 to 3 are playlist, album, track and artist, and the
 * titles in getPageTitle() must follow the same order.
 */
public final class GenreTabsAdapter extends FragmentPagerAdapter {

  private Context context;
  private int genreId;
  /**
   * Filled by instantiateItem with the fragment actually attached at each position.
   */
  private SparseArray<Fragment> fragmentCache = new SparseArray<>();

  public GenreTabsAdapter(Context context, FragmentManager fragmentManager, int genreId) {
    super(fragmentManager);
    this.context = context;
    this.genreId = genreId;
  }

  /**
   * Builds a new fragment on every call; FragmentPagerAdapter calls it only when its
   * FragmentManager holds no fragment for that position. Positions outside 0 to 3 return null.
   */
  @Override
  public Fragment getItem(int position) {
    switch (position) {
       case 0:
         return GenreItemsFragment.newInstance(genreId, "playlist");
       case 1:
         return GenreItemsFragment.newInstance(genreId, "album");
       case 2:
         return GenreItemsFragment.newInstance(genreId, "track");
       case 3:
         return GenreItemsFragment.newInstance(genreId, "artist");
       default:
         return null;
      }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // super returns the fragment the FragmentManager restored for this position when one exists,
    // so caching its result keeps the entry valid after recreation.
    Fragment page = (Fragment) super.instantiateItem(container, position);
    fragmentCache.put(position, page);
    return page;
  }

  @Override
  public int getCount() {
    // Must match the cases handled in getItem and getPageTitle.
    return 4;
  }

  @Override
  public CharSequence getPageTitle(int position) {

    switch (position) {
      case 0:
        return context.getString(R.string.tab_genre_playlists);
      case 1:
        return context.getString(R.string.tab_genre_albums);
      case 2:
        return context.getString(R.string.tab_genre_tracks);
      default:
        return context.getString(R.string.tab_genre_artists);
   }
  }


}
