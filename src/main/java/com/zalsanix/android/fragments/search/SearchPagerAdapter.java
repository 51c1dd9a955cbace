/*
 * Supplies one search results page per SearchModel to a view pager, building each page as a
 * SearchChildFragment and titling its tab from the model's type string. The constructor reverses
 * the given list in place, so the caller's own list is reordered and page 0 shows its last
 * element. Each fragment the pager instantiates is recorded by position until clear() is called.
 */
package com.zalsanix.android.fragments.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.search.searchchild.SearchChildFragment;
import com.zalsanix.android.servermodel.SearchModel;

import java.util.Collections;
import java.util.List;

public final class SearchPagerAdapter extends FragmentStatePagerAdapter {
    private List<SearchModel> searchModels;
    private Context context;
    private String query;
    private String searchId;


    /**
     * Entries are added only in instantiateItem and removed only by clear(); a position's entry is
     * overwritten when that page is instantiated again.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();


    public SearchPagerAdapter(Context context, FragmentManager fm, String query, List<SearchModel> searchModels, String searchId) {
        super(fm);
        this.context = context;
        this.query = query;
        this.searchModels = searchModels;
        this.searchId = searchId;
        // Reverses the caller's list itself, not a copy: [tracks, albums, artists] becomes
        // [artists, albums, tracks], so the artists page comes first.
        Collections.reverse(this.searchModels);
    }


    @Override
    public Fragment getItem(int position) {
        String type;
        // Maps the plural server type to the singular type passed to the child fragment, so
        // "albums" becomes "album"; any other string falls back to "track", and a null type throws
        // NullPointerException.
        switch (searchModels.get(position).type()) {
            case "albums":
                type = "album";
                break;
            case "artists":
                type = "artist";
                break;
            case "playlists":
                type = "playlist";
                break;
            case "tracks":
                type = "track";
                break;
            default:
                type = "track";
        }
        return SearchChildFragment.newInstance(type, query, searchModels.get(position), searchId);
    }

    @Override
    public int getCount() {
        return searchModels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class can hand back an existing or restored fragment without calling getItem,
        // so the fragment is recorded here rather than in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final String format;
        // Uses the same cases as getItem, with unknown types titled as tracks; the resource string
        // is returned as is.
        switch (searchModels.get(position).type()) {

            case "albums":
                format = context.getString(R.string.tab_search_albums);
                break;
            case "artists":
                format = context.getString(R.string.tab_search_artists);
                break;
            case "playlists":
                format = context.getString(R.string.tab_search_playlist);
                break;
            case "tracks":
                format = context.getString(R.string.tab_search_tracks);
                break;
            default:
                format = context.getString(R.string.tab_search_tracks);
        }
        return format;
    }

    /**
     * Forgets the fragments recorded for this adapter's pages.
     */
    public void clear() {
        fragments.clear();
    }

    // -2 marks every page as changed so pages are always recreated
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
