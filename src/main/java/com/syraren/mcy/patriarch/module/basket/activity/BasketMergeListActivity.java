/*
 * Shows one merged shopping basket for the chosen dates as two tabbed lists, each held by a
 * FoodListFragment. The static start packs the dates and a school-meal flag into the intent, and
 * onCreate reads them back. onCreate builds the two pages, keeps the tab bar and pager in step,
 * then posts one request. onResponseSuccess hands the response's two item lists to the fragments
 * by index, so the fragments list must already hold both pages when the reply arrives.
 */
package com.syraren.mcy.patriarch.module.basket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.TabEntity;
import com.syraren.mcy.patriarch.business.model.rsp.BasketRsp;
import com.syraren.mcy.patriarch.module.basket.fragment.FoodListFragment;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildGrowthPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasketMergeListActivity extends NavBarActivity {

    private String selectedDates;

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index 0 is the first tab and gets itemList1, index 1 gets itemList2; both entries must be
     * FoodListFragment or the casts in onResponseSuccess fail.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The extra keys here must match the ones onCreate reads; containSchoolMeal becomes the
     * operType parameter of the request.
     */
    public static void start(Context context, String selectedDates, boolean containSchoolMeal) {
        Intent intent = new Intent(context, BasketMergeListActivity.class);
        intent.putExtra("SELECTED_DATES", selectedDates);
        intent.putExtra("KEY_CONTAIN_SCHOOL_MEAL", containSchoolMeal);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basket_activity_basket_merge_list);
        ButterKnife.bind(this);

        // Passed unchanged as queryDate; it is null if the activity was started without this
        // extra.
        selectedDates = getIntent().getStringExtra("SELECTED_DATES");

        setTitleText("菜篮子");

        for (int i = 0; i < 2; i++) {
            // After the activity is recreated, the fragment manager may already hold page i under
            // this switcher tag; reusing it keeps the fragments list pointing at the instance on
            // screen, so the response updates what the user sees.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
            fragments.add(restored instanceof FoodListFragment ? restored : new FoodListFragment());
        }
        // The adapter gets this same list, so the pages and the response targets are the same
        // objects.
        viewPager.setAdapter(new ChildGrowthPagerAdapter(getSupportFragmentManager(), fragments));

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new TabEntity("主料", 0, 0));
        customTabEntities.add(new TabEntity("辅料", 0, 0));
        tabLayout.setTabData(customTabEntities);

        // This listener and the page-change listener below move the pager from the tabs and the
        // tabs from swipes, keeping both in step.
        tabLayout.setOnTabSelectListener(position -> viewPager.setCurrentItem(position));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        viewPager.setCurrentItem(0);

        // If the flag extra is missing it defaults to true, which sends operType 1; the reply
        // arrives in onResponseSuccess.
        SWTRequest request = newRequest("/parent/Basket");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        // 1 when school meals are included, 0 otherwise
        request.addParam("operType", getIntent().getBooleanExtra("KEY_CONTAIN_SCHOOL_MEAL", true) ? 1 : 0);
        request.addParam("queryDate", selectedDates);
        request.send("post");
    }

    /**
     * A fragment that has not yet run onViewCreated keeps the list and shows it once its view
     * exists.
     */
    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // The data payload is parsed into BasketRsp, which carries one item list per tab.
        BasketRsp basketRsp = JSON.parseObject(response.getData(), BasketRsp.class);
        FoodListFragment fragment1 = (FoodListFragment) fragments.get(0);
        FoodListFragment fragment2 = (FoodListFragment) fragments.get(1);
        fragment1.setBasketList(basketRsp.getItemList1());
        fragment2.setBasketList(basketRsp.getItemList2());
    }
}
