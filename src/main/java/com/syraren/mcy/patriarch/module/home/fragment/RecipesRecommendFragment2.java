/*
 * A fragment that shows recipe recommendations for one selected day on two tabbed pages, with
 * every action keyed to a single shared calendar date. The date label, the day picker popup and
 * the previous/next arrows all change that calendar and then make both pages reload their
 * recommendations. The arrows go through a 500 ms delay that is cancelled on each new tap. The
 * pages can read the date through getRecommendTime. The "more" popup either opens the nutrition
 * report for the date and current tab, or first queries existing diet records and then, through
 * onResponseSuccess, asks before telling the visible page to add its recipes.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.TabEntity;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecRsp;
import com.syraren.mcy.patriarch.module.common.adapter.CommonPagerAdapter;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.home.intf.IRecipesRecommend;
import com.syraren.mcy.patriarch.module.home.widget.RecipesRecommendPopup;
import com.syraren.mcy.patriarch.module.mine.activity.NutritionReportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecipesRecommendFragment2 extends BaseFragment implements IRecipesRecommend {
    @BindView(R.id.appBar)
    RelativeLayout appBar;
    @BindView(R.id.flBack)
    FrameLayout flBack;
    @BindView(R.id.llChooseDate)
    LinearLayout llChooseDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index 0 and 1 must line up with the two tabs. Other methods cast entries to
     * SubRecipesRecommendFragment, so only that type may be stored here.
     */
    private List<Fragment> fragments;
    private SingleDayPickCalendarPopup datePopup;
    private RecipesRecommendPopup morePopup;
    /**
     * The one source of the selected day. The arrows and the picker change it in place, and the
     * label, requests and report all read from it.
     */
    Calendar calendar;
    SimpleDateFormat dateFormat;
    /**
     * Used only to delay the refresh after the arrow buttons are tapped.
     */
    private Handler handler;

    /**
     * Fields are set here, not in onViewCreated, so they exist before the view does. The calendar
     * starts at the current date and time.
     */
    public RecipesRecommendFragment2() {
        calendar = Calendar.getInstance();
        // The pattern formats year, month and day with literal separator characters. The same text
        // is used for the label, the record query and the report.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        handler = new Handler();
        fragments = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipes_recommend;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The fragment has its own appBar, so the base class title bar is hidden.
        titleBar.setVisibility(View.GONE);
        flBack.setVisibility(View.GONE);
        tvDate.setText(dateFormat.format(calendar.getTime()));
        // The order these are added sets page order: argument 0 is the first tab, argument 1 the
        // second.
        fragments.add(SubRecipesRecommendFragment.newInstance(0));
        fragments.add(SubRecipesRecommendFragment.newInstance(1));
        viewPager.setAdapter(new CommonPagerAdapter(getFragmentManager(), fragments));
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("今日推荐", 0, 0));
        tabs.add(new TabEntity("今日校餐", 0, 0));
        tabLayout.setTabData(tabs);
        // This listener and the page listener below keep tab and pager in step in both directions.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.tvDate, R.id.flBack, R.id.ivPreviousDay, R.id.ivNextDay, R.id.ivMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                // The popup and its listener are built only on the first tap and then reused.
                if (datePopup == null) {
                    datePopup = new SingleDayPickCalendarPopup(context, 0);
                    datePopup.onDateClickListener = new SingleDayPickCalendarPopup.OnDateClickListener() {
                        @Override
                        public void onDateClick(Date date) {
                            // A date picked here refreshes the pages at once, without the delay
                            // the arrows use.
                            tvDate.setText(dateFormat.format(date));
                            calendar.setTime(date);
                            refreshSubFragments();
                        }
                    };
                }
                datePopup.show(appBar, calendar.getTime());
                break;
            case R.id.ivPreviousDay:
                // Calendar.add moves across month and year ends, so the 1st of March minus one day
                // gives the last day of February.
                calendar.add(Calendar.DATE, -1);
                refreshDate();
                break;
            case R.id.ivNextDay:
                calendar.add(Calendar.DATE, 1);
                refreshDate();
                break;
            case R.id.ivMore:
                if (morePopup == null) {
                    morePopup = new RecipesRecommendPopup(context);
                    morePopup.listener = new RecipesRecommendPopup.OnItemClickListener() {
                        @Override
                        public void onAddToRecord() {
                            // Look up existing diet records for the chosen day before adding
                            String childId = MCYApplication.getInstance().getCurrentChildId();
                            // With no current child, the tap does nothing and no request is sent.
                            if (!TextUtils.isEmpty(childId)) {
                                SWTRequest request = newRequest("/parent/DietRec");
                                request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                                request.addTextParam("findDate", dateFormat.format(calendar.getTime()));
                                // Page 1 of up to 20 items is enough, because the response is only
                                // checked for any records at all.
                                request.addParam("pageNum", 1);
                                request.addParam("pageSize", 20);
                                request.send("post");
                            }
                        }

                        @Override
                        public void onNutriReport() {
                            // Passes the formatted date, the value 1 and the index of the page now
                            // shown.
                            NutritionReportActivity.start(context, dateFormat.format(calendar.getTime()), 1, viewPager.getCurrentItem());
                        }
                    };
                }
                morePopup.showPopup(appBar);
                break;
        }
    }

    /**
     * Both pages reload whichever tab is visible. The list must already hold two entries from
     * onViewCreated, or get throws.
     */
    final void refreshSubFragments() {
        ((SubRecipesRecommendFragment) fragments.get(0)).requestRecommend();
        ((SubRecipesRecommendFragment) fragments.get(1)).requestRecommend();
    }

    /**
     * The label changes at once, but the refresh is delayed. Each tap clears any pending refresh
     * first, so three taps within 500 ms cause one reload, for the date three days away.
     */
    private void refreshDate() {
        tvDate.setText(dateFormat.format(calendar.getTime()));
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshSubFragments();
            }
        }, 500L);
    }

    @Override
    protected void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only the diet record query sent from the more popup is handled here. Everything else is
        // left to the base class.
        if (response.matchAPI("/parent/DietRec", "post")) {
            List<DietRecItem> itemRecList = JSON.parseObject(response.getData(), DietRecRsp.class).getItemRecList();
            // Ask before overwriting a day that already has diet records
            if (itemRecList != null && itemRecList.size() != 0) {
                CommonDialog dialog = CommonDialog.newInstance("当天已有饮食记录，是否覆盖？")
                        .setButtonTexts("否", "是");
                dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        ((SubRecipesRecommendFragment) fragments.get(viewPager.getCurrentItem())).addToDietRecord();
                    }
                };
                dialog.show(getFragmentManager());
            }
            else {
                ((SubRecipesRecommendFragment) fragments.get(viewPager.getCurrentItem())).addToDietRecord();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads both pages for the stored date.
        if (!hidden) {
            refreshSubFragments();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any pending delayed refresh so it cannot run after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public Date getRecommendTime() {
        return calendar.getTime();
    }
}
