/*
 * Shows score history in three tabs, all, income and spending, each backed by a
 * MySpreadScoreDetailListFragment built with index 0, 1 or 2. The fragments go into a ViewPager
 * through NutritionReportPagerAdapter, and the tab strip gets matching entries in the same order.
 * A tab tap moves the pager and a page change moves the tab highlight, so the two always show the
 * same position. Changing the order of either list breaks that pairing.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.TabEntity;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.NutritionReportPagerAdapter;
import com.syraren.mcy.patriarch.module.mine.fragment.MySpreadScoreDetailListFragment;

import java.util.ArrayList;
import java.util.List;

public class MySpreadScoreDetailActivity extends NavBarActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The index of each fragment here must equal the index of its tab in tabEntities, since both
     * widgets share positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySpreadScoreDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread_score_detail);
        ButterKnife.bind(this);
        setTitleText("积分明细");

        // The argument to newInstance matches the tab position: 0 for all, 1 for income, 2 for
        // spending.
        fragments.add(MySpreadScoreDetailListFragment.newInstance(0));
        fragments.add(MySpreadScoreDetailListFragment.newInstance(1));
        fragments.add(MySpreadScoreDetailListFragment.newInstance(2));

        NutritionReportPagerAdapter pagerAdapter = new NutritionReportPagerAdapter(getSupportFragmentManager(), fragments);
        // With three pages the limit is 3 - 1 = 2, so every page stays alive and switching tabs
        // does not rebuild a list.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);

        tabEntities.add(new TabEntity("全部", 0, 0));
        tabEntities.add(new TabEntity("收入", 0, 0));
        tabEntities.add(new TabEntity("支出", 0, 0));
        // The two zeros in each TabEntity are passed through unchanged; the tabs here carry text
        // only.
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager, and page swipes update the tab in onPageSelected
                // below.
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
