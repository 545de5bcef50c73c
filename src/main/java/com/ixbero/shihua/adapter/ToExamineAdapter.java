/*
 * Feeds a ViewPager with pages from a fragment list and tab titles from a matching array; the page
 * count follows the fragments.
 */
package com.ixbero.shihua.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixbero.shihua.fragment.helper.BaseFragment;

import java.util.List;

/**
 * Pager of tab pages: page i is fragments.get(i), titled titles[i] in the TabLayout.
 */
public class ToExamineAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    private final List<BaseFragment> fragments;

    public ToExamineAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or too short titles array gives a null title for that tab instead of throwing.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
