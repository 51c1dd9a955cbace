package com.zalsanix.android.activities.singleartist;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.artistfragments.albums.AlbumsFragment;
import com.zalsanix.android.fragments.artistfragments.biography.BiographyFragment;
import com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsFragment;
import com.zalsanix.android.servermodel.ArtistModel;

/**
 * An artist whose isPodcast() is exactly "1" gets two tabs: details and episodes. Any other artist
 * gets three: biography, albums and singles. getItem, getCount and getPageTitle repeat the same test, so
 * pages, count and titles stay aligned. Change all three together.
 */
public final class ArtistPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private ArtistModel artist;
    private int artistId;
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public ArtistPagerAdapter(Context context, FragmentManager fm, int artistId
            , ArtistModel artistModel) {
        super(fm);
        this.context = context;
        this.artistId = artistId;
        this.artist = artistModel;

    }

    @Override
    public Fragment getItem(int position) {

        // The isEmpty check covers null and "" before equals. artist itself must not be null.
        if (!TextUtils.isEmpty(artist.isPodcast()) && artist.isPodcast().equals("1")) {

            switch (position) {
                case 0:
                    return BiographyFragment.newInstance(artist,true);
                case 1:
                    return SingleMusicsFragment.newInstance(artistId,true);
                default:
                    // Positions past the tab count return null. getCount() keeps the pager within 0..1
                    // here.
                    return null;
            }

        }


        switch (position) {
            case 0:
                return BiographyFragment.newInstance(artist,false);
            case 1:
                return AlbumsFragment.newInstance(artistId);
            case 2:
                return SingleMusicsFragment.newInstance(artistId,false);
            default:
                // Positions past 2 return null. getCount() limits the pager to 0..2 here.
                return null;
        }
    }

    @Override
    public int getCount() {

        // This count must match the cases handled in getItem(int).
        if (!TextUtils.isEmpty(artist.isPodcast()) && artist.isPodcast().equals("1")) {
            return 2;
        }

        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records each created fragment under its position, replacing any earlier one. Entries are
        // never removed here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (!TextUtils.isEmpty(artist.isPodcast()) && artist.isPodcast().equals("1")) {

            switch (position) {
                case 0:
                    return context.getString(R.string.tab_artist_details);
                default:
                    // Every position other than 0 gets the episodes title.
                    return context.getString(R.string.tab_artist_episodes);
            }

        }

        switch (position) {
            case 0:
                return context.getString(R.string.tab_artist_biography);
            case 1:
                return context.getString(R.string.tab_artist_albums);
            default:
                // Position 2, and any higher position, gets the single music title.
                return context.getString(R.string.tab_artist_single_music);
        }
    }
}
