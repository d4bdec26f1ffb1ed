/*
 * Shows recipe recommendations for a chosen day on two pages, each a SubRecipesRecommendFragment,
 * with the tab bar and ViewPager kept in step both ways. The shared calendar holds the selected
 * day: the arrows move it, the date popup sets it, and getRecommendTime and the requests read it.
 * After a change both fragments are asked to reload. The more popup either opens the nutrition
 * report for that day and page, or first checks for an existing diet record that day. If one
 * exists, the current fragment adds its recipes only after an overwrite confirmation; otherwise it
 * adds them at once.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.home.fragment.SubRecipesRecommendFragment;
import com.syraren.mcy.patriarch.module.home.intf.IRecipesRecommend;
import com.syraren.mcy.patriarch.module.home.widget.RecipesRecommendPopup;
import com.syraren.mcy.patriarch.module.mine.activity.NutritionReportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 食谱推荐
 */
public class RecipesRecommendActivity extends NavBarActivity implements IRecipesRecommend {

	@BindView(R.id.appBar)
	RelativeLayout appBar;
	@BindView(R.id.llChooseDate)
	LinearLayout llChooseDate;
	@BindView(R.id.tabLayout)
	CommonTabLayout tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.tvDate)
	TextView tvDate;

	private RecipesRecommendPopup morePopup;
	private SingleDayPickCalendarPopup datePopup;
	/**
	 * Created during construction on the UI thread, so delayed reloads run on that thread.
	 */
	private Handler handler = new Handler();

	public static void start(Context from) {
		Intent intent = new Intent(from, RecipesRecommendActivity.class);
		from.startActivity(intent);
	}

	/**
	 * Starts at the current moment; everything shown and requested uses only its yyyy-MM-dd part.
	 */
	Calendar calendar = Calendar.getInstance();
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	List<Fragment> fragments = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipes_recommend);
		ButterKnife.bind(this);
		// The layout's own appBar replaces the inherited title bar.
		titleBar.setVisibility(View.GONE);
		tvDate.setText(dateFormat.format(calendar.getTime()));
		//初始化滑动界面
		fragments.add(SubRecipesRecommendFragment.newInstance(0));
		// List order is the page order and the tab order. Index 0 and 1 casts elsewhere depend on
		// it.
		fragments.add(SubRecipesRecommendFragment.newInstance(1));
		viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments));
		ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
		// Zero icon ids give text-only tabs.
		tabEntities.add(new TabEntity("今日推荐", 0, 0));
		tabEntities.add(new TabEntity("今日校餐", 0, 0));
		//初始化滑动Tab
		tabLayout.setTabData(tabEntities);
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				viewPager.setCurrentItem(position);
			}
		});
		//初始化ViewPager滑动
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int positionOffsetPixels) {

			}
			@Override
			public void onPageSelected(int i) {
				tabLayout.setCurrentTab(i);
			}
			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		viewPager.setCurrentItem(0);
	}

	@OnClick({R.id.flBack, R.id.tvDate, R.id.ivMore, R.id.ivPreviousDay, R.id.ivNextDay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.flBack:
				onBackPressed();
				break;
			case R.id.ivPreviousDay:
				// Calendar.add carries across month and year boundaries; the first of a month
				// minus one day gives the last day of the previous month.
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				refreshDate();
				break;
			case R.id.ivNextDay:
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				refreshDate();
				break;
			case R.id.tvDate:
				if (datePopup == null) {
					// Created once and reused, so the listener is attached only on the first tap.
					datePopup = new SingleDayPickCalendarPopup(this, 0);
					datePopup.onDateClickListener = new SingleDayPickCalendarPopup.OnDateClickListener() {
						@Override
						public void onDateClick(Date date) {
							tvDate.setText(dateFormat.format(date));
							// Unlike the arrow buttons, picking a date reloads both pages
							// immediately, without the delay.
							calendar.setTime(date);
							((SubRecipesRecommendFragment) fragments.get(0)).requestRecommend();
							((SubRecipesRecommendFragment) fragments.get(1)).requestRecommend();
						}
					};
				}
				// Anchored to the app bar with the currently selected day preselected.
				datePopup.show(appBar, calendar.getTime());
				break;
			case R.id.ivMore:
				if (morePopup == null) {
					morePopup = new RecipesRecommendPopup(this);
					morePopup.listener = new RecipesRecommendPopup.OnItemClickListener() {
						@Override
						public void onAddToRecord() {
							// Does nothing when no child is selected.
							if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
								SWTRequest request = newRequest("/parent/DietRec");
								request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
								request.addTextParam("findDate", dateFormat.format(calendar.getTime()));
								// Only the first page is fetched, because the response is used
								// only to test whether the day already has records.
								request.addParam("pageNum", 1);
								request.addParam("pageSize", 20);
								request.send("post");
							}
						}

						@Override
						public void onNutriReport() {
							// Passes the selected day, the constant 1 and the index of the page
							// being viewed.
							NutritionReportActivity.start(RecipesRecommendActivity.this, dateFormat.format(calendar.getTime()), 1, viewPager.getCurrentItem());
						}
					};
				}
				morePopup.showPopup(appBar);
				break;
		}
	}

	private void refreshDate() {
		tvDate.setText(dateFormat.format(calendar.getTime()));
		// Cancels any pending reload, so rapid taps coalesce; three taps 200 ms apart produce one
		// reload 500 ms after the last, for the final date.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				((SubRecipesRecommendFragment) fragments.get(0)).requestRecommend();
				((SubRecipesRecommendFragment) fragments.get(1)).requestRecommend();
			}
		}, 500);
	}

	@Override
	protected void onDestroy() {
		// Drops a pending reload so it cannot reach the fragments after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		// Only the diet-record check sent from the more popup is handled here.
		if (response.matchAPI("/parent/DietRec", "post")) {
			List<DietRecItem> items = JSON.parseObject(response.getData(), DietRecRsp.class).getItemRecList();
			// A null or empty list adds the recipes directly. Otherwise the "否"/"是" dialog asks
			// first, and only its OK button adds them.
			if (items != null && items.size() != 0) {
				CommonDialog dialog = CommonDialog.newInstance("当天已有饮食记录，是否覆盖？")
						.setButtonTexts("否", "是");
				// The current page is read when OK is tapped, not when the dialog opened.
				dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
					@Override
					public void onClick() {
						((SubRecipesRecommendFragment) fragments.get(viewPager.getCurrentItem())).addToDietRecord();
					}
				};
				dialog.show(getSupportFragmentManager());
			} else {
				((SubRecipesRecommendFragment) fragments.get(viewPager.getCurrentItem())).addToDietRecord();
			}
		}
	}

	/**
	 * Answers the IRecipesRecommend query with the selected day. Calendar.getTime builds a new
	 * Date each call, so callers cannot move the calendar through it.
	 */
	@Override
	public final Date getRecommendTime() {
		return calendar.getTime();
	}
}
