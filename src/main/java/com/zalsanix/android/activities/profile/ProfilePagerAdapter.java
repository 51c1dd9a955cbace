/*
 * Supplies three profile tabs to a ViewPager in a fixed order: downloads, playlists, then
 * followings. It also remembers which fragment instance is shown at each position. getItem creates
 * the pages, instantiateItem records them in a SparseArray, and getFragment reads that record
 * back, so getFragment returns a page only after the pager has instantiated it.
 */
package com.zalsanix.android.activities.profile;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.profile.downloads.DownloadsFragment;
import com.zalsanix.android.fragments.profile.followings.FollowingsFragment;
import com.zalsanix.android.fragments.profile.playlists.PlaylistsFragment;

public final class ProfilePagerAdapter extends FragmentPagerAdapter
{
    private Context context;
    /**
     * Maps each position to the fragment returned by instantiateItem; positions never instantiated
     * map to null.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public ProfilePagerAdapter(Context context, FragmentManager fm)
    {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return DownloadsFragment.newInstance();
            case 1:
                return PlaylistsFragment.newInstance();
            case 2:
                return FollowingsFragment.newInstance();
            default:
                // Never reached by the pager, because getCount limits positions to 0 through 2.
                return null;
        }
    }

    public Fragment getFragment(int position)
    {
        return fragments.get(position);
    }

    // keeps a reference to each created page so it can be looked up later
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The superclass returns an already attached fragment when the FragmentManager holds one,
        // and in that case getItem is skipped. Caching this result rather than getItem's keeps
        // getFragment pointing at the page actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount()
    {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        switch (position)
        {
            case 0:
                return context.getString(R.string.tab_profile_downloads);
            case 1:
                return context.getString(R.string.tab_profile_playlists);
            // Any position other than 0 and 1 gets the followings title.
            default:
                return context.getString(R.string.tab_profile_followings);
        }
    }
}
