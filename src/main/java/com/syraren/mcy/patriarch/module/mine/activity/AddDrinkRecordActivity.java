/*
 * Shows one day's water intake for the current child and lets the user add or delete entries;
 * every change is sent to the server and the screen is redrawn from the server's reply. onCreate
 * reads the date, sets up the progress ring and list, then requests the day's water data.
 * onResponseSuccess routes each reply by API path to refreshWaterInfo. Additions come from three
 * preset cup buttons or a manual-entry dialog, which build the same one-meal request; deletions
 * come from a child view in a list row after confirmation. recordChanged tracks whether any add or
 * delete succeeded and is handed back to the caller on back press.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.common.widget.RippleProgress;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.business.model.rsp.DietDayWaterRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.mine.adapter.DrinkRecordListAdapter;
import com.syraren.mcy.patriarch.module.mine.widget.AddWaterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加饮水记录
 */
public class AddDrinkRecordActivity extends NavBarActivity {

    @BindView(R.id.rippleProgress)
    RippleProgress rippleProgress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvDrinked)
    TextView tvDrinked;
    @BindView(R.id.tvTodo)
    TextView tvTodo;

    /**
     * Date string taken from the "DATE" extra; it is sent unchanged as recDate or date on every
     * request.
     */
    String recordDate;

    private DrinkRecordListAdapter adapter;

    /**
     * Set to true by each successful add or delete reply, and returned to the caller as
     * "IsRecordChanged" when the user goes back.
     */
    private boolean recordChanged = false;

    /**
     * Starts the screen for a result with request code 997; the result the caller receives is the
     * one set in onBackPressed.
     */
    public static void launch(Activity activity, String recordDate) {
        Intent intent = new Intent(activity, AddDrinkRecordActivity.class);
        intent.putExtra("DATE", recordDate);
        activity.startActivityForResult(intent, 997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_add_drink_record);
        ButterKnife.bind(this);

        recordDate = getIntent().getStringExtra("DATE");

        setTitleText("饮水记录");
        // The ring stays at zero until the first reply supplies the real ratio.
        rippleProgress.setProgressAnimate(0);
        rippleProgress.setShowPercent(false);
        rippleProgress.setBorderColor(0xffcee9f6);
        rippleProgress.setBorderWidth(5f);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DrinkRecordListAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Tapping a child view inside a row opens a confirmation; only the "是" button sends the
        // delete request.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseAdapter, View view, final int position) {
                final CommonDialog dialog = CommonDialog.newInstance("是否取消此次饮水记录？").setButtonTexts("否", "是");
                dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        // The item is looked up by position when the user confirms, not when the
                        // row was tapped.
                        DietDayWaterRsp.Water water = (DietDayWaterRsp.Water) baseAdapter.getItem(position);
                        SWTRequest request = newRequest("/parent/DietDayWaterDel");
                        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                        request.addParam("id", water.getId());
                        request.addParam("recDate", recordDate);
                        request.send("post");
                    }
                };
                dialog.show(getSupportFragmentManager());
            }
        });

        // The adapter shows this layout whenever the list set in refreshWaterInfo has no items.
        adapter.setEmptyView(R.layout.view_no_water_record);

        // Initial load of the day's data; the reply arrives in onResponseSuccess.
        SWTRequest request = newRequest("/parent/DietDayWater");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addParam("recDate", recordDate);
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // All three APIs are parsed as DietDayWaterRsp, so each reply redraws the ring, texts and
        // list together; replies to any other request reach only the superclass.
        if (response.matchAPI("/parent/DietDayWater", "post")) {
            refreshWaterInfo(response.parseObject(DietDayWaterRsp.class));
        } else if (response.matchAPI("/parent/DietRecDishAdd", "post")) {
            recordChanged = true;
            ToastUtils.showShortToast(this, "添加记录成功");
            refreshWaterInfo(response.parseObject(DietDayWaterRsp.class));
        } else if (response.matchAPI("/parent/DietDayWaterDel", "post")) {
            recordChanged = true;
            // 删除成功
            ToastUtils.showShortToast(this, "删除记录成功");
            refreshWaterInfo(response.parseObject(DietDayWaterRsp.class));
        }
    }

    private void refreshWaterInfo(DietDayWaterRsp rsp) {
        // Consumed over target, with a zero target giving 0 so nothing is divided by zero.
        // Multiplying by 1.0 avoids integer division: curWater 600 and maxWater 1500 give 0.4,
        // whereas 600 / 1500 in ints would be 0.
        rippleProgress.setProgressAnimate(rsp.getMaxWater() == 0 ? 0f : (float) (rsp.getCurWater() * 1.0 / rsp.getMaxWater()));

        // A zero target is shown as the placeholder "- " rather than as 0.
        String maxWaterText = rsp.getMaxWater() == 0 ? "- " : rsp.getMaxWater() + "";
        tvTarget.setText("推荐饮水量  " + maxWaterText + "毫升/天");

        // Caps the displayed amount: 100000 is shown as "99999+", while 99999 is shown as is.
        tvDrinked.setText(rsp.getCurWater() > 99999 ? "99999+" : rsp.getCurWater() + "");

        // A zero remaining amount is shown as the placeholder "- ".
        String lackWaterText = rsp.getLackWater() == 0 ? "- " : rsp.getLackWater() + "";
        tvTodo.setText("待喝水量  " + lackWaterText + "毫升");

        List<DietDayWaterRsp.Water> waters = rsp.getWaters();
        // Replaces the whole list with the server's entries; an empty list brings up the empty
        // view.
        adapter.setNewData(waters);
    }

    /**
     * All four clickable views share this handler, which branches on the view id.
     */
    @OnClick({R.id.llSmallCup, R.id.llMiddleCup, R.id.llLargeCup, R.id.ivAddRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Preset cups add 200, 300 or 400 millilitres after confirmation.
            case R.id.llSmallCup:
                // 小杯子
                showCupDialog(200);
                break;

            case R.id.llMiddleCup:
                // 中杯子
                showCupDialog(300);
                break;

            case R.id.llLargeCup:
                // 大杯子
                showCupDialog(400);
                break;

            case R.id.ivAddRecord:
                // 手动添加记录
                AddWaterDialog dialog = AddWaterDialog.newInstance();
                dialog.okListener = new AddWaterDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick(String text) {
                        // The entered text becomes the amount in millilitres, used like the preset
                        // cup amounts.
                        int amount = Integer.parseInt(text);
                        Meal meal = new Meal();
                        meal.setMealName("饮水");
                        // Each water entry is sent as a single Meal of type 7, with the amount
                        // stored in both kcal and water.
                        meal.setMealType(7);
                        meal.setKcal(amount);
                        meal.setWater(amount);
                        List<Meal> list = new ArrayList<>();
                        list.add(meal);

                        SWTRequest request = newRequest("/parent/DietRecDishAdd");
                        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                        request.addParam("operType", 0);
                        request.addParam("date", recordDate);
                        // Wraps the JSON array of meals in an object under "meal", giving a value
                        // of the form {"meal":[{...}]}.
                        request.addParam("mealInfo", "{\"meal\":" + JSON.toJSONString(list) + "}");
                        request.send("post");
                    }
                };
                dialog.show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Confirmation dialog for a preset amount; confirming sends the same request as the manual
     * entry path.
     */
    private void showCupDialog(final int amount) {
        CommonDialog dialog = CommonDialog.newInstance("一口气喝了" + amount + "毫升水！");
        dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
            @Override
            public void onClick() {
                Meal meal = new Meal();
                meal.setMealName("饮水");
                meal.setMealType(7);
                meal.setKcal(amount);
                meal.setWater(amount);
                List<Meal> list = new ArrayList<>();
                list.add(meal);

                SWTRequest request = newRequest("/parent/DietRecDishAdd");
                request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                request.addParam("operType", 0);
                request.addParam("date", recordDate);
                request.addParam("mealInfo", "{\"meal\":" + JSON.toJSONString(list) + "}");
                request.send("post");
            }
        };
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK; the flag tells the caller whether any record was added
        // or deleted.
        Intent intent = new Intent();
        intent.putExtra("IsRecordChanged", recordChanged);
        setResult(Activity.RESULT_OK, intent);
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        super.onBackPressed();
    }
}
