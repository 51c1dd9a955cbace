/*
 * Feeds the offline player's two tabs, a playlists tab and a related-tracks tab, to a ViewPager,
 * holding the queue state the second tab is built from. Fragments coming out of instantiateItem
 * are recorded by position so the activity can reach them through getCachedFragment. updateTracks
 * swaps in new queue state and triggers a data change. getItemPosition then passes the new tracks
 * to any page that implements TrackSelectionListener and marks every page for rebuilding.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragment;
import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragment;
import com.zalsanix.android.listener.TrackSelectionListener;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public final class MusicPlayerOfflinePagerAdapter extends FragmentStatePagerAdapter {
    private String relatedTracksTitle;
    private Context context;
    /**
     * Written in instantiateItem and only ever replaced, never removed, within this class.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();
    private List<TrackModel> tracks;
    private int trackPosition;
    private int trackCount;
    private int playMode;
    private boolean shuffled;

    public MusicPlayerOfflinePagerAdapter(Context context,
                                          android.support.v4.app.FragmentManager fragmentManager,
                                          String relatedTracksTitle,
                                          List<TrackModel> tracks,
                                          int trackPosition,
                                          int trackCount,
                                          boolean shuffled,
                                          int playMode) {
        super(fragmentManager);
        this.context = context;
        this.relatedTracksTitle = relatedTracksTitle;
        this.tracks = tracks;
        this.trackPosition = trackPosition;
        this.trackCount = trackCount;
        this.playMode = playMode;
        this.shuffled = shuffled;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return OfflinePlaylistFragment.newInstance();
            case 1:
                // Built from the queue fields as they are now, so a page recreated after
                // updateTracks gets the updated values.
                return OfflineRelatedTracksFragment.newInstance(tracks, trackPosition, trackCount, shuffled, playMode);
            default:
                // Unreachable while getCount returns 2.
                return null;
        }
    }

    public Fragment getCachedFragment(int position) {
        return this.fragmentCache.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment already held for this position if there is one, otherwise one
        // made by getItem; caching after the call records whichever it is.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.context.getString(R.string.tab_player_playlists);
            default:
                // Position 1, or any other, uses the title given at construction.
                return relatedTracksTitle;
        }
    }

    /**
     * All fields are set before notifyDataSetChanged(), so whatever it sets off sees the new queue state.
     */
    public void updateTracks(List<TrackModel> tracks, int trackPosition, int trackCount, boolean shuffled, int playMode) {
        this.tracks = tracks;
        this.trackPosition = trackPosition;
        this.trackCount = trackCount;
        this.shuffled = shuffled;
        this.playMode = playMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Called for each live page during notifyDataSetChanged, so existing pages learn the new
        // tracks and position here, before being replaced.
        if (object instanceof TrackSelectionListener) {
            ((TrackSelectionListener) object).onTrackSelected(tracks, trackPosition);
        }
        // POSITION_NONE: every page is rebuilt after a data change
        return -2;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
