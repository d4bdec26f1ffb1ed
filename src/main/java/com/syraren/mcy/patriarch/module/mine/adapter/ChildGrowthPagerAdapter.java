/*
 * Pages through a caller-supplied list of growth fragments, one page per entry, in list order.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 孩子生长发育PagerAdapter
 */
public class ChildGrowthPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> growthFragments;

    public ChildGrowthPagerAdapter(FragmentManager fm, List<Fragment> growthFragments) {
        super(fm);
        this.growthFragments = growthFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return growthFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages; getItem does no bounds check and relies on the pager
        // asking only for positions below this count.
        return growthFragments == null ? 0 : growthFragments.size();
    }

}
