/*
 * Pages through a caller-supplied fragment list by position, keeping the list by reference. A null
 * list yields zero pages, so getItem is not asked for any position.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NutritionReportPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;


    public NutritionReportPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
