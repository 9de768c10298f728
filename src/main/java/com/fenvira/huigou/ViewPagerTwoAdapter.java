/*
 * Serves a ViewPager from a fragment list and a parallel title array, which setdata replaces
 * together and then redraws. The page count comes from the fragments alone, and each page's title
 * is read from titles at the same index.
 */
package com.fenvira.huigou;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with a title each, for a ViewPager under a TabLayout.
 */
public class ViewPagerTwoAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[0];

    public ViewPagerTwoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setdata(ArrayList<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs titles to be at least as long as fragments; otherwise this throws
        // ArrayIndexOutOfBoundsException for the extra pages.
        return titles[position];
    }
}
