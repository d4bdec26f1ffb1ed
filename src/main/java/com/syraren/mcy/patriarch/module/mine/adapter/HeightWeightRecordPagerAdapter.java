/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentPagerAdapter, mapping
 * page positions directly to list indexes. The list is stored as given, not copied.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HeightWeightRecordPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HeightWeightRecordPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        // A null list reports zero pages, so the pager never asks getItem for an item from it.
        return fragments == null ? 0 : fragments.size();
    }
}
