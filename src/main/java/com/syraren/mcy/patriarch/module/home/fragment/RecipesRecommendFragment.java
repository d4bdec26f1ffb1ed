/*
 * Shows the recommended meals for the selected day for the app's current child, and lets the user
 * change the day, regenerate a whole meal, swap one dish, or copy the day's meals into the diet
 * record. Listeners only build and send requests. The replies arrive in onResponseSuccess or
 * onResponseError, which branch on API path and method and update the shared meals list, the
 * adapter and the calorie total. The calendar holds the selected day for every request. mealName
 * and dishCode hold a pending single-dish swap between its DishMealChange request, its reply and
 * the DishChange that follows. Saving to the record is two steps: a DietRec query first, then
 * DietRecDishAdd.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecRsp;
import com.syraren.mcy.patriarch.business.model.rsp.DishMealChangeRsp;
import com.syraren.mcy.patriarch.business.model.rsp.DishRecomendRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.GuideDialog;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.home.adapter.RecipesRecommendListAdapter;
import com.syraren.mcy.patriarch.module.home.event.CurrentChildChangeEvent;
import com.syraren.mcy.patriarch.module.home.widget.ChangeDishPopup;
import com.syraren.mcy.patriarch.module.home.widget.RecipesRecommendPopup;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.NutritionReportActivity;
import com.syraren.mcy.patriarch.module.mine.event.DishRecordChangedEvent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecipesRecommendFragment extends BaseFragment {

    /**
     * Views bound by ButterKnife from the layout; tvWeightHint is shown only while the last
     * recommendation reply held at least one meal.
     */
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.viewCalendarLine)
    View viewCalendarLine;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvWeightHint)
    TextView tvWeightHint;

    private RecipesRecommendListAdapter adapter;
    /**
     * Meals from the last DishRecomend reply, sorted by meal type. refreshList hands it to the
     * adapter, and replaceMeal edits it in place before notifying the adapter. It is null until
     * the first reply arrives.
     */
    List<Meal> meals;
    /**
     * The selected day, starting at the current date; every request formats it with dateFormat as
     * yyyy-MM-dd.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Keeps at most one decimal and drops a zero fraction, so 1234.56 becomes "1234.6" and 1200.0
     * becomes "1200".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.#");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    RecipesRecommendPopup recipesPopup;

    /**
     * Runs the delayed request scheduled by refreshDate; onDestroy clears its pending callbacks.
     */
    private Handler handler = new Handler();

    private SingleDayPickCalendarPopup calendarPopup;
    /**
     * mealName and dishCode describe the dish the user asked to swap. The switch listener sets
     * them, the DishMealChange reply is checked against them, and dismissing the swap popup sets
     * them back to null.
     */
    String mealName;
    String dishCode;
    ChangeDishPopup changeDishPopup;

    @Override
    protected final int getLayoutId() {
        return R.layout.homepage_fragment_recipes_recommend;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        setTitleText("推荐食谱");
        CommonTitleBar commonTitleBar = titleBar.hideBackIcon().setRightIcon(R.drawable.ic_title_bar_more);
        // Every action first requires a current child; otherwise the add-child guide is shown
        // instead. The menu popup is built once, on first tap, and reused afterwards.
        commonTitleBar.rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public final void onRightIconClick() {
                if (RecipesRecommendFragment.isChildMissing()) {
                    showAddChildGuide();
                } else {
                    if (recipesPopup == null) {
                        recipesPopup = new RecipesRecommendPopup(context);
                        recipesPopup.listener = new RecipesRecommendPopup.OnItemClickListener() {
                            @Override
                            public final void onNutriReport() {
                                // The last argument follows the same mapping as operType in
                                // requestRecommend: 1 when the check box is checked, 0 when it is
                                // not.
                                NutritionReportActivity.start(context,
                                        dateFormat.format(calendar.getTime()), 1, titleBar.leftCheckBox.isChecked() ? 1 : 0);
                            }

                            @Override
                            public final void onAddToRecord() {
                                if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
                                    SWTRequest request = newRequest("/parent/DietRec");
                                    request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                                    request.addTextParam("findDate", dateFormat.format(calendar.getTime()));
                                    // Only the first page is requested, because the reply is
                                    // checked only for being empty or not.
                                    request.addParam("pageNum", 1);
                                    request.addParam("pageSize", 20);
                                    request.send("post");
                                }
                            }
                        };
                    }
                    recipesPopup.showPopup(titleBar);
                }
            }
        };
        // The check box starts checked, so recommendation requests send operType 1 until the user
        // unchecks it.
        commonTitleBar.leftCheckBox.setVisibility(View.VISIBLE);
        commonTitleBar.leftCheckBox.setText("校餐");
        commonTitleBar.leftCheckBox.setChecked(true);
        // Toggling the check box reloads the recommendation with the new operType.
        commonTitleBar.leftCheckBoxListener = new CommonTitleBar.OnLeftCheckBoxChangedListener() {
            @Override
            public final void onLeftCheckBoxChanged() {
                if (RecipesRecommendFragment.isChildMissing()) {
                    showAddChildGuide();
                } else {
                    requestRecommend();
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecipesRecommendListAdapter();
        View footerView = new View(context);
        // A blank 50dp footer adds empty space below the last meal in the list.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(context, 50f)));
        adapter.addFooterView(footerView);
        // Asks for a whole new meal. The dishes are sent as three parallel comma-joined lists:
        // dishes A (kcal 120, wgt 80) and B (kcal 90, wgt 50) give "A,B", "120,90" and "80,50".
        adapter.changeListener = new RecipesRecommendListAdapter.OnChangeClickListener() {
            @Override
            public final void onChangeClick(Meal meal) {
                if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
                    StringBuilder dishCodesBuilder = new StringBuilder();
                    StringBuilder kcalsBuilder = new StringBuilder();
                    StringBuilder wgtsBuilder = new StringBuilder();
                    for (Dish dish : meal.getDishes()) {
                        dishCodesBuilder.append(dish.getDishCode());
                        dishCodesBuilder.append(",");
                        kcalsBuilder.append(dish.getKcal());
                        kcalsBuilder.append(",");
                        wgtsBuilder.append(dish.getWgt());
                        wgtsBuilder.append(",");
                    }
                    // Removes the trailing comma from each list. The length check skips this for a
                    // meal with no dishes, which then sends three empty strings instead of calling
                    // deleteCharAt(-1).
                    if (dishCodesBuilder.length() > 0) {
                        dishCodesBuilder.deleteCharAt(dishCodesBuilder.length() - 1);
                        kcalsBuilder.deleteCharAt(kcalsBuilder.length() - 1);
                        wgtsBuilder.deleteCharAt(wgtsBuilder.length() - 1);
                    }

                    SWTRequest request = newRequest("/parent/DishMealChange");
                    request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                    request.addTextParam("showDate", dateFormat.format(calendar.getTime()));
                    request.addTextParam("mealName", meal.getMealName());
                    request.addTextParam("dishCodes", dishCodesBuilder.toString());
                    request.addTextParam("kcals", kcalsBuilder.toString());
                    request.addTextParam("wgts", wgtsBuilder.toString());
                    // operType 0 marks a whole-meal change, and the reply carries it back so
                    // onResponseSuccess can replace the meal directly.
                    request.addParam("operType", 0);
                    request.send("post");
                }
            }
        };
        adapter.switchListener = new RecipesRecommendListAdapter.OnSwitchDishClickListener() {
            @Override
            public final void onSwitchDishClick(String mealName, Dish dish) {
                // Stored before the request goes out so the reply can be matched to this tap; a
                // later tap overwrites both values.
                RecipesRecommendFragment.this.mealName = mealName;
                dishCode = dish.getDishCode();
                if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
                    SWTRequest request = newRequest("/parent/DishMealChange");
                    request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                    request.addTextParam("showDate", dateFormat.format(calendar.getTime()));
                    request.addTextParam("mealName", mealName);
                    request.addTextParam("dishCodes", dish.getDishCode());
                    request.addParam("kcals", dish.getKcal());
                    request.addParam("wgts", dish.getWgt());
                    // operType 1 asks for alternatives to a single dish; here kcal and weight are
                    // sent as plain values rather than joined strings.
                    request.addParam("operType", 1);
                    request.send("post");
                }
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The empty layout shows whenever the adapter's data is empty, for example after error
        // 1023 or onBeforeDialog.
        adapter.setEmptyView(R.layout.view_empty);

        // Only the date label is set here. Recommendations are first requested when the fragment
        // is shown, the check box changes, or the date changes.
        tvDate.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events are delivered only
        // between these two callbacks.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentChildChangeEvent event) {
    }

    @Override
    public final void onDestroy() {
        // Drops a pending debounced request so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends nothing when there is no current child id. operType is 1 while the check box is
     * checked and 0 otherwise.
     */
    final void requestRecommend() {
        if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
            SWTRequest request = newRequest("/parent/DishRecomend");
            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addParam("operType", titleBar.leftCheckBox.isChecked() ? 1 : 0);
            request.addTextParam("queryDate", dateFormat.format(calendar.getTime()));
            request.send("post");
        }
    }

    @Override
    protected final void onBackClick() {
    }

    /**
     * Sends the adapter's current meals, serialized by fastjson and wrapped as {"meal":[...]},
     * with operType 3. It is reached only from the DietRec reply, either directly or after the
     * overwrite dialog.
     */
    private void saveDietRecord() {
        if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
            List<Meal> list = adapter.getData();
            SWTRequest request = newRequest("/parent/DietRecDishAdd");
            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addParam("operType", 3);
            request.addTextParam("date", dateFormat.format(calendar.getTime()));
            StringBuilder meal = new StringBuilder("{\"meal\":");
            meal.append(JSON.toJSONString(list));
            meal.append("}");
            request.addTextParam("mealInfo", meal.toString());
            request.send("post");
        }
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Each branch matches one API path with method post; replies for other paths are left to
        // the base class.
        if (response.matchAPI("/parent/DishRecomend", "post")) {
            DishRecomendRsp rsp = JSON.parseObject(response.getData(), DishRecomendRsp.class);
            meals = rsp.getMeals();
            if (meals != null && meals.size() > 0) {
                // Sorts ascending by meal type, so meals with types 3, 1, 2 are shown in the order
                // 1, 2, 3.
                Collections.sort(meals, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Meal meal1 = (Meal) o1;
                        Meal meal2 = (Meal) o2;
                        return meal1.getMealType() - meal2.getMealType();
                    }
                });
                tvWeightHint.setVisibility(View.VISIBLE);
            } else {
                tvWeightHint.setVisibility(View.GONE);
            }
            refreshList();
        } else if (response.matchAPI("/parent/DishMealChange", "post")) {
            DishMealChangeRsp rsp = JSON.parseObject(response.getData(), DishMealChangeRsp.class);
            Meal replaceMeal = rsp.getMeal();
            // An operType 0 reply is a full meal to put in place of the old one; any other value
            // is the answer to a single-dish request.
            if (rsp.getOperType() == 0) {
                replaceMeal(replaceMeal);
            } else {
                // The swap popup opens only if the reply's retIDs equals the pending dishCode and
                // its meal name equals mealName. A reply for an earlier tap fails this check once
                // a newer tap has changed those fields, and is dropped.
                if (rsp.getRetIDs().equals(dishCode) && replaceMeal.getMealName().equals(mealName)) {
                    changeDishPopup = new ChangeDishPopup(context);
                    changeDishPopup.listener = new ChangeDishPopup.OnViewClickListener() {
                        @Override
                        public final void onDishConfirmed(String mealName, Dish dish) {
                            // Only the first meal with type 0 and the confirmed meal name is
                            // edited; the loop stops after it.
                            for (Meal meal : meals) {
                                if (meal.getType() == 0) {
                                    if (meal.getMealName().equals(mealName)) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        List<Dish> list = meal.getDishes();
                                        List<Dish> dishList = new ArrayList<>();
                                        // Rebuilds the dish list in its original order, putting
                                        // the chosen dish in place of any dish whose code equals
                                        // the pending dishCode. Swapping B for D in A, B, C gives
                                        // "A,D,C".
                                        for (Dish item : list) {
                                            if (item.getDishCode().equals(dishCode)) {
                                                stringBuilder.append(dish.getDishCode());
                                                dishList.add(dish);
                                            } else {
                                                stringBuilder.append(item.getDishCode());
                                                dishList.add(item);
                                            }
                                            stringBuilder.append(",");
                                        }
                                        if (stringBuilder.length() > 0) {
                                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                        }

                                        if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
                                            // DishChange sends both the joined codes and the full
                                            // dish list as JSON. Its reply is handled like an
                                            // operType 0 change.
                                            SWTRequest request = newRequest("/parent/DishChange");
                                            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                                            request.addTextParam("showDate", dateFormat.format(calendar.getTime()));
                                            request.addTextParam("mealName", mealName);
                                            request.addTextParam("dishCodes", stringBuilder.toString());
                                            request.addTextParam("dishes", JSON.toJSONString(dishList));
                                            request.send("post");
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    };
                    // Dismissing clears the pending swap, so a late DishMealChange reply no longer
                    // matches and cannot reopen the popup.
                    changeDishPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mealName = null;
                            dishCode = null;
                            changeDishPopup.setMeal(null);
                        }
                    });
                    changeDishPopup.setMeal(replaceMeal);
                    // The popup is anchored to the first child of the activity's content view, not
                    // to the list row.
                    changeDishPopup.showPopup(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0));
                }
            }
        } else if (response.matchAPI("/parent/DishChange", "post")) {
            DishMealChangeRsp rsp = JSON.parseObject(response.getData(), DishMealChangeRsp.class);
            Meal replaceMeal = rsp.getMeal();
            // The reply's meal takes the place of the type-0 meal with the same name, and the
            // total is recomputed.
            replaceMeal(replaceMeal);
        } else if (response.matchAPI("/parent/DietRecDishAdd", "post")) {
            // Other subscribers are told the diet record changed; the dialog then offers to open
            // the record for the selected day.
            EventBus.getDefault().post(new DishRecordChangedEvent());
            CommonDialog dialog = CommonDialog.newInstance("已将今日食谱添加至饮食记录，可在“饮食记录\"查看，马上去看看？")
                    .setButtonTexts("稍后看", "去看看");
            dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                @Override
                public final void onClick() {
                    DietRecordDetailActivity.start(context, dateFormat.format(calendar.getTime()));
                }
            };
            dialog.show(getFragmentManager());
        } else if (response.matchAPI("/parent/DietRec", "post")) {
            DietRecRsp rsp = JSON.parseObject(response.getData(), DietRecRsp.class);
            List<DietRecItem> items = rsp.getItemRecList();
            // With no records for the day, the meals are saved at once; otherwise the user must
            // confirm before saveDietRecord overwrites them.
            if (items == null || items.size() == 0) {
                saveDietRecord();
            } else {
                CommonDialog dialog = CommonDialog.newInstance("当天已有饮食记录，是否覆盖？")
                        .setButtonTexts("否", "是");
                dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public final void onClick() {
                        saveDietRecord();
                    }
                };
                dialog.show(getFragmentManager());
            }
        }
    }

    @Override
    public final void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        if (response.matchAPI("/parent/DishRecomend", "post")) {
            // Only error 1023 empties the list and its total. Other recommendation errors leave
            // the previously shown meals in place.
            if (response.getError() == 1023) {
                if (meals != null) {
                    meals.clear();
                }
                refreshList();
            }
        } else if (response.matchAPI("/parent/DishMealChange", "post")) {
            // A failed dish request closes any open swap popup.
            if (changeDishPopup != null) {
                changeDishPopup.dismiss();
            }
        }
    }

    @Override
    protected final void onBeforeDialog() {
        // Empties the meals and redraws, which also hides the calorie total because it drops to
        // zero.
        if (meals != null) {
            meals.clear();
        }
        refreshList();
    }

    /**
     * Puts the meal in place of the first type-0 meal with the same name. If none matches, the
     * list is unchanged but still redrawn. meals must already be non-null.
     */
    private void replaceMeal(Meal replaceMeal) {
        for (int i = 0; i < meals.size(); i++) {
            Meal meal = meals.get(i);
            if (meal.getType() == 0) {
                if (meal.getMealName().equals(replaceMeal.getMealName())) {
                    meals.set(i, replaceMeal);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateTotalKcal();
    }

    private void refreshList() {
        // Gives the adapter the current meals, which may be null or empty, and then recomputes the
        // total.
        adapter.setNewData(meals);
        updateTotalKcal();
    }

    private void updateTotalKcal() {
        // Sums the kcal of every meal: 450.5 + 620 + 380 shows "总计：1450.5千卡". A null list, an
        // empty list, or a sum of zero hides the label.
        float totalKcal = 0;
        if (meals != null) {
            for (Meal meal : meals) {
                totalKcal += meal.getKcal();
            }
        }

        if (totalKcal == 0) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setVisibility(View.VISIBLE);
            tvAmount.setText("总计：" + decimalFormat.format(totalKcal) + "千卡");
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes the swap popup; showing again reloads the recommendation for the selected
        // day.
        if (hidden) {
            if (changeDishPopup != null) {
                changeDishPopup.dismiss();
            }
        } else {
            requestRecommend();
        }
    }

    @OnClick({R.id.ivPreviousDay, R.id.ivNextDay, R.id.tvDate})
    public void onViewClicked(View view) {
        // All three date controls are blocked until a current child exists.
        if (RecipesRecommendFragment.isChildMissing()) {
            showAddChildGuide();
        } else {
            switch (view.getId()) {
                case R.id.ivPreviousDay:
                    // Calendar.add moves across month and year boundaries by itself, so stepping
                    // back from the first of a month gives the last day of the previous month.
                    calendar.add(Calendar.DATE, -1);
                    refreshDate();
                    break;
                case R.id.ivNextDay:
                    calendar.add(Calendar.DATE, 1);
                    refreshDate();
                    break;
                case R.id.tvDate:
                    if (calendarPopup == null) {
                        // The picker is built on first use and reused, so its listener always
                        // writes into the same calendar.
                        calendarPopup = new SingleDayPickCalendarPopup(context, 0);
                        calendarPopup.onDateClickListener = new SingleDayPickCalendarPopup.OnDateClickListener() {
                            @Override
                            public final void onDateClick(Date date) {
                                tvDate.setText(dateFormat.format(date));
                                calendar.setTime(date);
                                requestRecommend();
                            }
                        };
                    }
                    calendarPopup.show(viewCalendarLine, calendar.getTime());
                    break;
            }
        }
    }

    /**
     * Checks the current child object itself, while the request methods check the current child id
     * string.
     */
    static boolean isChildMissing() {
        return MCYApplication.getInstance().currentChild == null;
    }

    final void showAddChildGuide() {
        // The guide's button opens the child data screen with an empty string argument.
        GuideDialog dialog = GuideDialog.create(getActivity(), "未有孩童信息，请先添加孩童资料！").setButtonText("去添加孩童");
        dialog.okClickListener = new GuideDialog.OnOkButtonClickListener() {
            @Override
            public final void onClick() {
                ChildrenDataActivity.start(context, "");
            }
        };
        dialog.dialog.show();
    }

    // Debounces date changes so that quick taps send only one request
    private void refreshDate() {
        // The label updates on every tap, but each tap cancels the previous pending request and
        // schedules a new one 500 ms later. Three taps 200 ms apart send one request, 500 ms after
        // the last tap, for the day three steps away.
        tvDate.setText(dateFormat.format(calendar.getTime()));
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                requestRecommend();
            }
        }, 500);
    }

}
