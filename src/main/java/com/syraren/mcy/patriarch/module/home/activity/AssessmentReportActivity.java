/*
 * Shows a child's assessment reports as four tabbed fragment pages. start passes the child id as
 * the CHILD_ID extra. onCreate builds one AssessmentReportAllFragment per tab for that child and
 * links the pager to the sliding tabs.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.home.fragment.AssessmentReportAllFragment;
import com.syraren.mcy.patriarch.module.mine.adapter.NutritionReportPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessmentReportActivity extends NavBarActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String childId;
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context, String childId) {
        Intent intent = new Intent(context, AssessmentReportActivity.class);
        intent.putExtra("CHILD_ID", childId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_assessment_report);
        ButterKnife.bind(this);
        childId = getIntent().getStringExtra("CHILD_ID");
        setTitleText("测评报告");
        // Fragments are created with the arguments 0, 2, 1 and 3 in that order, and the titles
        // below are matched to pages by position, so the two lists must be kept in the same order.
        fragments.add(AssessmentReportAllFragment.newInstance(0,childId));
        fragments.add(AssessmentReportAllFragment.newInstance(2,childId));
        fragments.add(AssessmentReportAllFragment.newInstance(1,childId));
        fragments.add(AssessmentReportAllFragment.newInstance(3,childId));
        NutritionReportPagerAdapter adapter = new NutritionReportPagerAdapter(getSupportFragmentManager(),fragments);
        // A limit of 100 exceeds the four pages, so every fragment stays alive when switching
        // tabs.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setAdapter(adapter);
        String[] titles ={"全部","营养评估","体质评测","心理发育"};
        tabLayout.setViewPager(viewPager,titles);
    }
}
