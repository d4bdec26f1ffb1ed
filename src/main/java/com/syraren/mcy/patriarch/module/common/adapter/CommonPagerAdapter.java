/*
 * Serves a fixed list of fragments to a ViewPager by index, one page per list element, in list
 * order.
 */
package com.syraren.mcy.patriarch.module.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public CommonPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        // A null list reports zero pages; getItem itself has no null check.
        return fragments == null ? 0 : fragments.size();
    }
}
