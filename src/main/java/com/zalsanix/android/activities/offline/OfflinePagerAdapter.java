/*
 * Supplies the two offline pages, playlists at position 0 and tracks at position 1, with titles
 * from string resources. Each fragment that instantiateItem hands back is recorded by position, so
 * the activity can reach it through getExistingFragment.
 */
package com.zalsanix.android.activities.offline;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsFragment;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragment;

public final class OfflinePagerAdapter extends FragmentPagerAdapter {

    private Context context;

    /**
     * super.instantiateItem returns either a fragment the FragmentManager already holds or a new
     * one from getItem, so this map tracks whichever one is attached. Entries are overwritten and
     * never removed.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public OfflinePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return OfflinePlaylistsFragment.newInstance();
            case 1:
                return OfflineTracksFragment.newInstance();
            default:
                // Not reached while getCount returns 2.
                return null;
        }
    }

    public Fragment getExistingFragment(int position) {
        // Null until the page at that position has been instantiated.
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // Remember the created fragment so it can be looked up later
        fragments.put(position, fragment);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_offline_playlist);
            // Covers position 1 and any other index.
            default:
                return context.getString(R.string.tab_profile_downloads);
        }
    }
}
