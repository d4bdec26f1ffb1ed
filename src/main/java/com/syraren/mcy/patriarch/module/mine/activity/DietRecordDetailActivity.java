/*
 * Shows one child's diet record for a single day and lets the user add, edit, delete, copy or
 * import meals for it. The day comes from the launching intent or defaults to today. A detail
 * request for that day is sent on create and after each date pick. Server responses, EventBus
 * events and activity results all carry a DietRecDetailRsp, which goes through updateHeat and then
 * showMeals to redraw the calorie summary and the meal list. Any edit sets recordChanged, and a
 * back press then posts DishRecordChangedEvent so other subscribers can refresh.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.ArrowProgressBar;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.common.widget.SwipeMenuLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.DietRecordDetailListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.AddDietRecordSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.CopyDietHistorySuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.DishRecordChangedEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddDishDialog;
import com.syraren.mcy.patriarch.module.mine.widget.AddExtraMealPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the inherited titleBar, setTitleText, newRequest and onResponseSuccess; every request
 * built here is answered through that callback.
 */
public class DietRecordDetailActivity extends NavBarActivity {
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAte)
    TextView tvAte;
    @BindView(R.id.tvEatStatus)
    TextView tvEatStatus;
    @BindView(R.id.tvHeatRange)
    TextView tvHeatRange;
    @BindView(R.id.pbHeat)
    ArrowProgressBar pbHeat;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDietHint)
    TextView tvDietHint;
    @BindView(R.id.tvLeadSchoolMeals)
    TextView tvLeadSchoolMeals;
    @BindView(R.id.llAddExtra)
    LinearLayout llAddExtra;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.llNutritionReport)
    LinearLayout llNutritionReport;
    @BindView(R.id.tvOOO)
    TextView tvOOO;
    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Holds the selected day as a Date; it is updated whenever currentDate changes, and its time
     * preselects the day when the date picker opens.
     */
    Calendar calendar;
    /**
     * Parses the intent extra and formats picked dates and the default day, so all of them use the
     * yyyy-MM-dd shape.
     */
    SimpleDateFormat dateFormat;
    /**
     * Day key sent as recDate or date with every request and passed to every child screen opened
     * from here.
     */
    String currentDate;

    DietRecordDetailListAdapter adapter;
    /**
     * Created on first use and reused on later clicks, so its listener is attached only once.
     */
    private SingleDayPickCalendarPopup datePopup;
    private AddExtraMealPopup addExtraPopup;
    /**
     * Set by every successful change to the day's record and read only in onBackPressed.
     */
    private boolean recordChanged = false;

    /**
     * Passes the day under the "DATE" extra; an empty or missing value makes onCreate fall back to
     * today.
     */
    public static void start(Context context, String date) {
        Intent starter = new Intent(context, DietRecordDetailActivity.class);
        starter.putExtra("DATE", date);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_diet_record_detail);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy; both subscribers below run on the
        // main thread.
        EventBus.getDefault().register(this);
        setTitleText("饮食记录");

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        currentDate = getIntent().getStringExtra("DATE");
        if (TextUtils.isEmpty(currentDate)) {
            currentDate = dateFormat.format(new Date());
        }
        Date date = null;
        try {
            date = dateFormat.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shows the today label instead of the raw date when the parsed day matches the current
        // year and day of year.
        if (isToday(date)) {
            tvDate.setText("今天");
        } else {
            tvDate.setText(currentDate);
        }
        calendar.setTime(date);

        // The lambda reads currentDate when it is clicked, so the history screen always gets the
        // day picked most recently, not the day the screen opened with.
        titleBar.setRightIcon(R.drawable.mine_ic_copy)
                .rightIconClickListener = () -> DietHistoryActivity.start(this, currentDate);

        adapter = new DietRecordDetailListAdapter();
        // Child-view clicks on a meal row route by meal type: type 7 opens the drink record
        // screen, and any other type opens the diet record screen for that type.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Meal meal = DietRecordDetailActivity.this.adapter.getItem(position);
                int mealType = meal.getMealType();
                if (mealType == 7) {
                    openAddDrinkRecord();
                } else {
                    openAddDietRecord(mealType);
                }
            }
        });

        adapter.subItemClickListener = new DietRecordDetailListAdapter.OnSubItemClickListener() {
            @Override
            public void onContentClick(Meal meal, Dish dish) {
                AddDishDialog dialog = AddDishDialog.create(DietRecordDetailActivity.this, dish);
                dialog.viewClickListener = new AddDishDialog.OnViewClickListener() {
                    @Override
                    public void onSave(Dish dish) {
                        // A saved weight of 0 is treated as a delete and sends the same parameters
                        // as onDeleteClick.
                        if (dish.getWgt() == 0) {
                            SWTRequest request = newRequest("/parent/DietRecDishDel");
                            request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                            request.addParam("recDate", currentDate);
                            request.addParam("mealName", meal.getMealName());
                            request.addParam("mealType", meal.getMealType());
                            request.addParam("dishCode", dish.getDishCode());
                            request.send("post");
                        } else {
                            // Copies the new weight and kcal onto every dish in this meal whose
                            // code matches, so the meal sent below carries the edited values.
                            List<Dish> dishes = meal.getDishes();
                            for (Dish dish1 : dishes) {
                                if (dish1.getDishCode().equals(dish.getDishCode())) {
                                    dish1.setWgt(dish.getWgt());
                                    dish1.setKcal(dish.getKcal());
                                }
                            }
                            List<Meal> meals = new ArrayList<>();
                            meals.add(meal);

                            SWTRequest request = newRequest("/parent/DietRecDishAdd");
                            request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                            request.addParam("operType", 1);
                            request.addParam("date", currentDate);

                            // Sends only the edited meal, wrapped as {"meal":[ ... ]} around the
                            // serialized one-element list.
                            String jsStr = "{\"meal\":" + JSON.toJSONString(meals) + "}";
                            request.addParam("mealInfo", jsStr);
                            request.send("post");
                        }
                    }

                    @Override
                    public void onDishDetailClick(Dish dish) {
                        // Type 0 dishes open the dish and food detail screen with a fixed first
                        // argument; every other type opens the custom dish screen, which receives
                        // the type itself.
                        if (dish.getType() == 0) {
                            DishAndFoodDetailActivity.start(DietRecordDetailActivity.this, 371, dish.getDishCode());
                        } else {
                            CustomDishesAndFoodActivity.start(DietRecordDetailActivity.this, dish.getType(), dish.getDishCode());
                        }
                    }
                };
                dialog.showDialog();
            }

            @Override
            public void onDeleteClick(Meal meal, Dish dish) {
                // The delete request is sent only after the user confirms; the refreshed record
                // arrives in the DietRecDishDel branch of onResponseSuccess.
                CommonDialog commonDialog = CommonDialog.newInstance("确定要删除吗？");
                commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        SWTRequest request = newRequest("/parent/DietRecDishDel");
                        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                        request.addParam("recDate", currentDate);
                        request.addParam("mealName", meal.getMealName());
                        request.addParam("mealType", meal.getMealType());
                        request.addParam("dishCode", dish.getDishCode());
                        request.send("post");
                    }
                };
                commonDialog.show(getSupportFragmentManager());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // When a finger lifts anywhere on the list, any swipe menu left open is closed.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                        if (viewCache != null) {
                            viewCache.close();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so scrolling and item clicks still
                // work.
                return false;
            }
        });

        // Same close-on-release rule for touches that land on the scroll view outside the list.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                        if (viewCache != null) {
                            viewCache.close();
                        }
                        break;
                }
                return false;
            }
        });

        getRecommendTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the full record for currentDate; the reply is drawn by the DietRecDetail branch of
     * onResponseSuccess.
     */
    final void getRecommendTime() {
        SWTRequest dietRecQryReq = newRequest("/parent/DietRecDetail");
        dietRecQryReq.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        dietRecQryReq.addParam("recDate", currentDate);
        dietRecQryReq.send("post");
    }

    final void openAddDrinkRecord() {
        AddDrinkRecordActivity.launch(this, currentDate);
    }

    /**
     * Compares year and day of year in the default calendar, so the same day of year in another
     * year does not count as today.
     */
    private static boolean isToday(Date date) {
        Calendar year = Calendar.getInstance();
        year.setTime(date);
        int target = year.get(Calendar.YEAR);
        int l = year.get(Calendar.DAY_OF_YEAR);

        year.setTime(new Date());
        int now = year.get(Calendar.YEAR);
        int day = year.get(Calendar.DAY_OF_YEAR);
        return target == now && l == day;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CopyDietHistorySuccessEvent event) {
        // A record copied from the history screen is applied directly without another request, and
        // it marks the day as changed.
        recordChanged = true;
        DietRecDetailRsp copiedRecord = event.copiedRecord;
        updateHeat(copiedRecord);
        showMeals(copiedRecord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddDietRecordSuccessEvent event) {
        // A record added on the add screen arrives ready to show, so no reload is needed.
        recordChanged = true;
        DietRecDetailRsp dietRecord = event.dietRecord;
        updateHeat(dietRecord);
        showMeals(dietRecord);
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // A plain reload changes nothing on the server, so it is the only branch that leaves
        // recordChanged untouched.
        if (response.matchAPI("/parent/DietRecDetail", "post")) {
            DietRecDetailRsp dietRecDetailRsp = JSON.parseObject(response.getData(), DietRecDetailRsp.class);
            updateHeat(dietRecDetailRsp);
            showMeals(dietRecDetailRsp);
        } else if (response.matchAPI("/parent/DietRecDishDel", "post")) {
            recordChanged = true;
            ToastUtils.showShortToast(this, "删除成功");
            DietRecDetailRsp dietRecDetailRsp = JSON.parseObject(response.getData(), DietRecDetailRsp.class);
            updateHeat(dietRecDetailRsp);
            showMeals(dietRecDetailRsp);
        } else if (response.matchAPI("/parent/DietRecDishAdd", "post")) {
            recordChanged = true;
            DietRecDetailRsp dietRecDetailRsp = JSON.parseObject(response.getData(), DietRecDetailRsp.class);
            updateHeat(dietRecDetailRsp);
            showMeals(dietRecDetailRsp);
        } else if (response.matchAPI("/parent/DietSchoolMealAddRec", "post")) {
            recordChanged = true;
            DietRecDetailRsp dietRecDetailRsp = JSON.parseObject(response.getData(), DietRecDetailRsp.class);
            updateHeat(dietRecDetailRsp);
            showMeals(dietRecDetailRsp);
        }
    }

    private void showMeals(DietRecDetailRsp dietRecDetailRsp) {
        // Sorts the list in place before handing it to the adapter.
        List<Meal> meals = dietRecDetailRsp.getMealRec().getMealList();
        if (meals != null && meals.size() > 0)
            // order meals by their meal type
            Collections.sort(meals, new Comparator<Meal>() {
                @Override
                public int compare(Meal o1, Meal o2) {
                    // Ascending by meal type; for example, types 5, 1, 7 become 1, 5, 7.
                    int mealType = o1.getMealType();
                    int mealType1 = o2.getMealType();
                    return mealType - mealType1;
                }
            });
        // The adapter receives the list even when it is null or empty, so rows from a previous day
        // are replaced.
        adapter.setNewData(meals);

        // Empty day: hides the summary card, report entry and tvOOO, and shows the no-data block
        // and hint on a white background.
        if (meals == null || meals.size() == 0) {
            cardView.setVisibility(View.GONE);
            llNutritionReport.setVisibility(View.GONE);
            tvOOO.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
            // The school-meal import prompt appears only when the response flags isSchoolMeal as
            // 1.
            if (dietRecDetailRsp.getIsSchoolMeal() == 1) {
                tvLeadSchoolMeals.setVisibility(View.VISIBLE);
            } else {
                tvLeadSchoolMeals.setVisibility(View.GONE);
            }
            tvDietHint.setVisibility(View.VISIBLE);
            scrollView.setBackgroundColor(Color.WHITE);
        }else {
            cardView.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            tvDietHint.setVisibility(View.GONE);
            scrollView.setBackgroundColor(Color.parseColor("#E7EFEE"));
            // The nutrition report entry and tvOOO appear only when isReport is 1.
            if (dietRecDetailRsp.getIsReport() == 1){
                llNutritionReport.setVisibility(View.VISIBLE);
                tvOOO.setVisibility(View.VISIBLE);
            }else {
                llNutritionReport.setVisibility(View.GONE);
                tvOOO.setVisibility(View.GONE);
            }
        }
    }

    private void updateHeat(DietRecDetailRsp dietRecDetailRsp) {

        // The calorie value is truncated to an int, and that int is both shown and compared; for
        // example, 1234.7 becomes 1234.
        int heat = (int) dietRecDetailRsp.getCanEatKcal();
        tvAte.setText(String.valueOf(heat));
        float highKacl = dietRecDetailRsp.getHighKacl();
        // A high bound of 0 means no range is known; this branch also keeps the division below
        // from running with a zero divisor.
        if (highKacl == 0f) {
            pbHeat.setProgress(0);
            tvHeatRange.setText("-");
            tvEatStatus.setText("未知");
            tvEatStatus.setTextColor(Color.WHITE);
        } else {
            // Fraction of the high bound; for example, 1234 / 1500 gives about 0.82.
            float progress = heat / highKacl;
            pbHeat.setProgress(progress);
            // Both bounds are truncated to ints before comparing; with low 1200, high 1500 and
            // heat 1234, the range reads 1200~1500 and heat falls in the white middle case.
            int low = (int) dietRecDetailRsp.getLowKacl();
            int high = (int) dietRecDetailRsp.getHighKacl();
            tvHeatRange.setText(low + "~" + high);
            if (heat < low) {
                tvEatStatus.setText("未达标");
                tvEatStatus.setTextColor(0xFFF5B805);
            } else if (heat > high) {
                tvEatStatus.setText("超标");
                tvEatStatus.setTextColor(0xFFE13938);
            } else {
                tvEatStatus.setText("适宜");
                tvEatStatus.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * One click handler for the header, add buttons, import prompt, status label and report entry,
     * dispatched by view id.
     */
    @OnClick({R.id.tvDate, R.id.llNutritionReport, R.id.llAddBreakfast, R.id.llAddLunch, R.id.llAddDinner, R.id.llAddWater,
            R.id.llAddExtra, R.id.tvLeadSchoolMeals, R.id.tvEatStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                if (datePopup == null) {
                    datePopup = new SingleDayPickCalendarPopup(this, 2);
                    // A picked day updates currentDate, the label and calendar in the same way as
                    // onCreate, then reloads that day.
                    datePopup.onDateClickListener = (date) -> {
                        currentDate = dateFormat.format(date);
                        if (isToday(date)) {
                            tvDate.setText("今天");
                        } else {
                            tvDate.setText(currentDate);
                        }
                        calendar.setTime(date);
                        getRecommendTime();
                    };
                }
                datePopup.show(tvDate, calendar.getTime());
                break;
            // The three main meals use types 1, 3 and 5, and the extra-meal popup below uses 2, 4
            // and 6.
            case R.id.llAddBreakfast:
                openAddDietRecord(1);
                break;
            case R.id.llAddLunch:
                openAddDietRecord(3);
                break;
            case R.id.llAddDinner:
                openAddDietRecord(5);
                break;
            case R.id.llAddWater:
                openAddDrinkRecord();
                break;
            case R.id.llAddExtra:
                if (addExtraPopup == null) {
                    addExtraPopup = new AddExtraMealPopup(this);
                    addExtraPopup.itemClickListener = new AddExtraMealPopup.OnItemClickListener() {
                        @Override
                        public void onBreakfastClick() {
                            openAddDietRecord(2);
                        }

                        @Override
                        public void onLunchClick() {
                            openAddDietRecord(4);
                        }

                        @Override
                        public void onDinnerClick() {
                            openAddDietRecord(6);
                        }
                    };
                }
                addExtraPopup.showAbove(llAddExtra);
                break;
            case R.id.tvLeadSchoolMeals:
                // The ok listener runs the import; the reply is handled by the
                // DietSchoolMealAddRec branch of onResponseSuccess.
                CommonDialog commonDialog = CommonDialog.newInstance("孩子当天有在学校饭堂吃吗？\n可一键导入学校食谱哦~")
                        .setButtonTexts("手工录入","导入校餐");
                commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        SWTRequest request = newRequest("/parent/DietSchoolMealAddRec");
                        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                        request.addParam("recDate", currentDate);
                        request.post();
                    }
                };
                commonDialog.show(getSupportFragmentManager());
                break;
            case R.id.tvEatStatus:
                Intent intent = new Intent(this,HeatInExplainActivity.class);
                startActivity(intent);
                break;
            case R.id.llNutritionReport:
                NutritionReportActivity.start(this,currentDate);
                break;
        }
    }

    /**
     * Opens the add screen for one meal type on currentDate; its result comes back through
     * AddDietRecordSuccessEvent or onActivityResult.
     */
    private void openAddDietRecord(int mealType) {
        AddDietRecordActivity.start(this, mealType, currentDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 997 returns only a changed flag, so the day is fetched again from the server
            // when the flag is true.
            if (requestCode == 997) {
                boolean mIsRecordChanged = data.getBooleanExtra("IsRecordChanged", false);
                if (mIsRecordChanged) {
                    recordChanged = true;
                    getRecommendTime();
                }
            } else if (requestCode == 996) {
                recordChanged = true;
                DietRecDetailRsp dietRecDetailRsp = (DietRecDetailRsp) data.getSerializableExtra("dietRecDetailRsp");
                updateHeat(dietRecDetailRsp);
                showMeals(dietRecDetailRsp);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted only if something changed while this screen was open, and it is
        // posted before the activity finishes.
        if (recordChanged) {
            EventBus.getDefault().post(new DishRecordChangedEvent());
        }
        super.onBackPressed();
    }
}
