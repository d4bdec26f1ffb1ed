/*
 * Supplies the fragments for a two-tab pager whose titles come from a fixed array, matched to
 * pages by position.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 添加饮食记录页FragmentPagerAdapter
 */
public class AddDietRecordPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> pageFragments;
    /**
     * Titles are indexed by page position, so pageFragments may hold at most two entries; a third
     * page would make getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private String[] tabTitles = {"常见", "收藏"};

    public AddDietRecordPagerAdapter(FragmentManager fm, List<Fragment> pageFragments) {
        super(fm);
        this.pageFragments = pageFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return pageFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; getItem has no such guard and relies on being asked
        // only for positions below this count.
        return pageFragments == null ? 0 : pageFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
