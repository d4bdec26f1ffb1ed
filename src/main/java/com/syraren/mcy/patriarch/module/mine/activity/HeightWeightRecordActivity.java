/*
 * Hosts two pages for a child's height or weight, a record list and a chart, in a ViewPager. A
 * title bar icon switches between the pages. onCreate needs the application's current child, reads
 * the page type from the intent, and fills childId and childName from the intent extras or from
 * that child. Pressing back posts a ChildrenChangedEvent when childrenChanged is set.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.ChildInfo;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.HeightWeightRecordPagerAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;
import com.syraren.mcy.patriarch.module.mine.fragment.HeightWeightRecChartFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.HeightWeightRecListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeightWeightRecordActivity extends NavBarActivity {

    /**
     * Filled in onCreate from CHILD_ID, or from the current child when that extra is empty.
     */
    public String childId;
    public String childName;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public List<Fragment> fragments;
    /**
     * Toggle icons indexed by page. Index 0 shows while the list page (0) is current and index 1
     * while the chart page is current, so this order must match the fragments list.
     */
    int[] tabIcons = new int[]{
            R.drawable.mine_ic_height_weight_chart,
            R.drawable.mine_ic_height_weight_list
    };
    private HeightWeightRecordPagerAdapter pagerAdapter;
    private int pageType;

    /**
     * When true, onBackPressed posts a ChildrenChangedEvent before closing.
     */
    public boolean childrenChanged = false;

    /**
     * Sets only PAGE_TYPE, so a screen opened this way uses the current child's id and name.
     */
    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, HeightWeightRecordActivity.class);
        intent.putExtra("PAGE_TYPE", pageType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_health_weight_record);
        ButterKnife.bind(this);

        ChildInfo child = MCYApplication.getInstance().currentChild;
        // Without a current child, the screen closes even if the intent names a child, and no
        // pages are built.
        if (child == null) {

            finish();

        } else {

            fragments = new ArrayList<>();

            // Type 1, also the default, means height. Any other value means weight, and the list
            // and chart fragments receive 1 or 2 to match.
            pageType = getIntent().getIntExtra("PAGE_TYPE", 1);
            childId = getIntent().getStringExtra("CHILD_ID");
            childName = getIntent().getStringExtra("CHILD_NAME");

            if (TextUtils.isEmpty(childId)) {

                childId = MCYApplication.getInstance().getCurrentChildId();
                childName = child.getName();

            }

            if (pageType == 1) {
                setTitleText("身高");
                fragments.add(HeightWeightRecListFragment.newInstance(1));
                fragments.add(HeightWeightRecChartFragment.newInstance(1));
            } else {
                setTitleText("体重");
                fragments.add(HeightWeightRecListFragment.newInstance(2));
                fragments.add(HeightWeightRecChartFragment.newInstance(2));
            }

            titleBar.setRightIcon(tabIcons[0]).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
                @Override
                public final void onRightIconClick() {
                    // Switch between the list and chart pages and update the toggle icon
                    int index = viewPager.getCurrentItem() == 0 ? 1 : 0;
                    // Passing false switches pages without the scroll animation.
                    viewPager.setCurrentItem(index, false);
                    // Pressing on the list page gives index 1, so the chart page and tabIcons[1]
                    // show. Pressing again returns both to 0.
                    titleBar.setRightIcon(tabIcons[index]);
                }
            };

            pagerAdapter = new HeightWeightRecordPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);

        }

    }

    @Override
    public void onBackPressed() {

        if (childrenChanged)
            EventBus.getDefault().post(new ChildrenChangedEvent());
        super.onBackPressed();

    }
}
