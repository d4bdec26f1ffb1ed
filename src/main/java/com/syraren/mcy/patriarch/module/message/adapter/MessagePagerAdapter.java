/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.syraren.mcy.patriarch.module.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 消息界面的主界面的ViewPager的消息
 */

public class MessagePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MessagePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The same list object is kept, not a copy; getItem and getCount read it directly, so a
        // position must be below its size.
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
