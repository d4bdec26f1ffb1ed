/*
 * Lets the user add dishes to one meal record for a given date and meal type. Three
 * AddDietRecordListFragment pages, for types 1, 2 and 3, sit in a ViewPager that is kept in step
 * with a CommonTabLayout in both directions. The search bar opens SearchDishActivity with the same
 * type and date. Dishes chosen in a child screen come back through onActivityResult and are
 * tracked by dish code, with their count shown on the title bar badge. Every successful response
 * is treated as the saved record: it is returned to the caller as the result, and the screen
 * finishes.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.TabEntity;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.AddDietRecordPagerAdapter;
import com.syraren.mcy.patriarch.module.mine.fragment.AddDietRecordListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 饮食记录 - 添加食物记录页面
 */
public class AddDietRecordActivity extends NavBarActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Keyed by dish code, so choosing the same dish again replaces its entry instead of adding a
     * second one.
     */
    private HashMap<String, Dish> selectedDishes = new HashMap<>();
    /**
     * Falls back to today in onCreate when the caller passes none.
     */
    public String date;
    private SimpleDateFormat dateFormat;
    public int recordType;

    /**
     * Started for result with request code 996. The caller receives RESULT_OK with
     * "dietRecDetailRsp" when a save succeeds.
     */
    public static void start(Activity ac, int recordType, String date) {
        Intent intent = new Intent(ac, AddDietRecordActivity.class);
        intent.putExtra("KEY_TYPE", recordType);
        intent.putExtra("DATE", date);
        ac.startActivityForResult(intent, 996);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_add_diet_record);
        ButterKnife.bind(this);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = getIntent().getStringExtra("DATE");
        // Defaults to 1. It indexes MCYApplication.mealNames directly, so it must be a valid index
        // into that array.
        recordType = getIntent().getIntExtra("KEY_TYPE", 1);

        // A missing or empty date becomes today in yyyy-MM-dd form.
        if (TextUtils.isEmpty(date)) {
            date = dateFormat.format(new Date());
        }
        setTitleText("添加" + MCYApplication.mealNames[recordType]);

        List<Fragment> fragmentList = new ArrayList<>();
        // Page order must match the tab order below, because tabs and pages are linked only by
        // position 0 to 2.
        fragmentList.add(AddDietRecordListFragment.newInstance(1));
        fragmentList.add(AddDietRecordListFragment.newInstance(2));
        fragmentList.add(AddDietRecordListFragment.newInstance(3));
        viewPager.setAdapter(new AddDietRecordPagerAdapter(getSupportFragmentManager(), fragmentList));
        //VP与TL关联
        tabEntities.add(new TabEntity("常见", R.drawable.mine_ic_diet_record_common, R.drawable.mine_ic_diet_record_common_uncheck));
        tabEntities.add(new TabEntity("收藏", R.drawable.mine_ic_diet_record_favorite, R.drawable.mine_ic_diet_record_favorite_uncheck));
        tabEntities.add(new TabEntity("自定义", R.drawable.mine_ic_diet_record_custom, R.drawable.mine_ic_diet_record_custom_uncheck));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public final void onTabSelect(int position) {
                // Tapping a tab moves the pager, and the page listener below moves the tab on a
                // swipe.
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.llSearch)
    public void onViewClicked() {
        SearchDishActivity.start(this, recordType, date);
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        ToastUtils.showShortToast(this, "添加记录成功");
        DietRecDetailRsp dietRecDetailRsp = response.parseObject(DietRecDetailRsp.class);
        Intent intent = new Intent();
        intent.putExtra("dietRecDetailRsp", dietRecDetailRsp);
        AddDietRecordActivity.this.setResult(RESULT_OK, intent);
        AddDietRecordActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 0x232 is the request code whose result carries the chosen dish under
                // "select_dish".
                case 0x232:
                    Dish dish = (Dish) data.getSerializableExtra("select_dish");
                    if (dish != null) {
                        // The entry is put first and then removed if its weight is 0. So a dish
                        // returned with weight 0 clears any earlier selection of the same code.
                        selectedDishes.put(dish.getDishCode(), dish);
                        if (dish.getWgt() == 0) {
                            selectedDishes.remove(dish.getDishCode());
                        }
                        // 标题栏角标显示已选数量
                        CommonTitleBar bar = titleBar;
                        int size = selectedDishes.size();
                        if (size <= 0) {
                            bar.rightDot.setVisibility(View.GONE);
                        } else {
                            // The badge shows the count, capped in text: 5 shows "5", and 120
                            // shows "99+".
                            bar.rightDot.setText(size > 99 ? "99+" : String.valueOf(size));
                            bar.rightDot.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }

    }
}
