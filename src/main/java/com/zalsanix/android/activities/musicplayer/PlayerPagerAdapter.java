/*
 * Pager adapter for the player's two tabs: a playlists page at position 0 and a related-tracks
 * page at position 1, built from the track-list settings held in its fields. instantiateItem
 * records each page fragment in a position-keyed cache, which getCachedFragment reads.
 * updateTracks swaps in new settings and calls notifyDataSetChanged. The getItemPosition pass that
 * follows pushes the new list and start position into any page that is a TrackSelectionListener.
 */
package com.zalsanix.android.activities.musicplayer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragment;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksFragment;
import com.zalsanix.android.listener.TrackSelectionListener;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public final class PlayerPagerAdapter
    extends FragmentStatePagerAdapter {

  /**
   * Holds the fragment last returned by instantiateItem for each position; an entry is replaced
   * when its position is instantiated again, and this class never removes entries.
   */
  private SparseArray<Fragment> fragmentCache = new SparseArray<>();
  private Context context;
  private String tabTitle;
  private List<TrackModel> tracks;
  private int startPosition;
  private int pageSize;
  private int sourceType;
  private boolean shuffle;
  private int limit;
  private String artistName;
  private String albumName;
  private int quality;
  private String trackId;

  public PlayerPagerAdapter(Context context, android.support.v4.app.FragmentManager fm, String tabTitle,
      List<TrackModel> tracks, int startPosition, int pageSize,
      boolean isShuffle, int sourceType, int limit,
      String artist, String album, int quality, String trackId) {
    super(fm);
    this.context = context;
    this.tabTitle = tabTitle;
    this.tracks = tracks;
    this.startPosition = startPosition;
    this.pageSize = pageSize;
    this.shuffle = isShuffle;
    this.sourceType = sourceType;
    this.limit = limit;
    this.artistName = artist;
    this.albumName = album;
    this.quality = quality;
    this.trackId = trackId;
  }

  @Override
  public Fragment getItem(int position) {
    // Only positions 0 and 1 exist because getCount() returns 2; the default case returns null and
    // is reached only for a position outside that range.
    switch (position) {
      case 0:
        return MyPlaylistsFragment.newInstance();
      case 1:
        // Gets the field values current at creation. Later track lists reach it only through
        // getItemPosition(Object), and only if it implements TrackSelectionListener.
        return RelatedTracksFragment.newInstance(tracks, startPosition, pageSize, shuffle, sourceType,
            limit, artistName, albumName, quality, trackId);
      default:
        return null;
    }
  }

  /**
   * Null until instantiateItem(ViewGroup, int) has run for that position.
   */
  public Fragment getCachedFragment(int position) {
    return fragmentCache.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // FragmentStatePagerAdapter returns the fragment it already holds for the position if there is
    // one, and otherwise calls getItem. Caching whatever comes back keeps the cache pointing at
    // the live page, including one restored from saved state.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragmentCache.put(position, fragment);
    return fragment;
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Only position 0 has a fixed resource title. Every other position shows the tabTitle given to
    // the constructor, which updateTracks does not change.
    switch (position) {
      case 0:
        return context.getString(R.string.tab_player_playlists);
      default:
        return tabTitle;
    }
  }

  /**
   * Replaces every setting together, then calls notifyDataSetChanged().
   */
  public void updateTracks(List<TrackModel> tracks, int startPosition, int pageSize, boolean shuffle, int sourceType,
      int limit, String artist, String album, int quality, String trackId) {
    this.tracks = tracks;
    this.startPosition = startPosition;
    this.pageSize = pageSize;
    this.shuffle = shuffle;
    this.sourceType = sourceType;
    this.limit = limit;
    this.artistName = artist;
    this.albumName = album;
    this.quality = quality;
    this.trackId = trackId;
    // Makes the pager call getItemPosition for each live page, which is where the new tracks are
    // delivered.
    notifyDataSetChanged();
  }

  @Override
  public int getItemPosition(Object object) {
    if (object instanceof TrackSelectionListener) {
      // A null or empty list is not pushed, so the page keeps whatever it showed. startPosition is
      // passed as is, with no range check against tracks.size().
      if (tracks != null && !tracks.isEmpty()) {
        ((TrackSelectionListener) object).onTrackSelected(tracks, startPosition);
      }
    }
    // -2 is POSITION_NONE: pages are rebuilt on every data change
    return -2;
  }
}
