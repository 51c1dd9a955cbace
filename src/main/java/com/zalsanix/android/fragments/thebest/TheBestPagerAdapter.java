/*
 * Supplies three TheBestChildFragment pages built from the all, monthly and weekly lists of one
 * TrendModel, together with their tab titles. It also records each page by position when the pager
 * instantiates it, so TheBestFragment can reach the page fragments directly.
 */
package com.zalsanix.android.fragments.thebest;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildFragment;
import com.zalsanix.android.servermodel.TrendModel;

public final class TheBestPagerAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page position, 0 to 2. getFragmentAt returns null for any position that has not
     * been instantiated yet.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    private Context context;
    private TrendModel trends;

    public TheBestPagerAdapter(Context context, FragmentManager fm, TrendModel trends) {
        super(fm);
        this.context = context;
        this.trends = trends;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TheBestChildFragment.newInstance("all", trends.all());
            case 1:
                return TheBestChildFragment.newInstance("monthly", trends.monthly());
            case 2:
                return TheBestChildFragment.newInstance("weekly", trends.weekly());
            default:
                return null;
        }
    }

    public Fragment getFragmentAt(int index) {
        return fragments.get(index);
    }

    // Keeps a reference to every page fragment created by the pager
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call returns either the fragment already held by the FragmentManager or a new
        // one from getItem. Recording it here covers both cases, which recording inside getItem
        // would not.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);

        return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 2, and any other position besides 0 and 1, gets the weekly title.
        switch (position) {
            case 0:
                return context.getString(R.string.tab_trends_all);
            case 1:
                return context.getString(R.string.tab_trends_monthly);
            default:
                return context.getString(R.string.tab_trends_weekly);
        }
    }

    /**
     * Must stay 3 to match getItem(int), getPageTitle(int) and the indexes 0 to 2 used in TheBestFragment.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
