/*
 * Serves a pager from a list supplied by the caller. The page count is the list size, and page n
 * is element n of the list.
 */
package com.telvorix.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List fragments;

    public FragmentAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An element that is not a Fragment throws ClassCastException here.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
