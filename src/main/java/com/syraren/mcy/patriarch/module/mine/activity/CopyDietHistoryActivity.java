/*
 * Lets the parent choose meals and dishes from the diet record of one date (extra "DATE") and copy
 * them to another date (extra "TARGET_DATE") for the current child. onCreate sets up the list and
 * requests /parent/DietRecDetail. Its response sorts the meals by meal type, loads them and checks
 * everything. Each time the adapter reports a check change, the red badge is recounted and the
 * select-all box is updated. The copy button treats a visible badge as "something is selected". It
 * builds a reduced meal list and posts it to /parent/DietRecDishAdd; success broadcasts
 * CopyDietHistorySuccessEvent with the parsed response and closes the screen.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.CopyDietHistoryAdapter;
import com.syraren.mcy.patriarch.module.mine.event.CopyDietHistorySuccessEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 复制历史饮食记录界面
 */
public class CopyDietHistoryActivity extends NavBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cbxAll)
    CheckBox cbxAll;
    @BindView(R.id.tvRedDot)
    TextView tvRedDot;
    /**
     * Owns the meal list and its check flags; every count and the submission read them through
     * getData.
     */
    CopyDietHistoryAdapter adapter;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_copy_diet_history);
        ButterKnife.bind(this);
        setTitleText("复制历史记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CopyDietHistoryAdapter();
        recyclerView.setAdapter(adapter);

        // A click listener fires only on user taps, so setChecked calls from the item callback
        // below do not feed back into setAllChecked.
        cbxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setAllChecked(cbxAll.isChecked());
            }
        });
        adapter.checkedChangeListener = new CopyDietHistoryAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onItemCheckedChanged() {
                List<Meal> allMeals = adapter.getData();
                // Meal type 7 adds one per checked meal, and other meals add one per checked dish.
                // For example, two of three breakfast dishes checked plus a checked type-7 meal
                // gives a badge of 3.
                int mCheckedNumber = 0; // 总选中数
                for (Meal meal : allMeals) {
                    if (meal.getMealType() == 7) {
                        // 其他间餐无菜品信息，按餐次本身计数
                        if (meal.isChecked()) {
                            mCheckedNumber++;
                        }
                    } else {
                        List<Dish> dishes = meal.getDishes();
                        for (Dish dish : dishes) {
                            if (dish.isChecked()) {
                                mCheckedNumber++;
                            }
                        }
                    }
                }
                // Ends true only if every meal is checked; one unchecked meal breaks the loop with
                // false, and an empty list also leaves it false.
                boolean allIsChecked = false; // 是否所有餐次都全选了，否则取消全选状态
                for (Meal meal : allMeals) {
                    if (meal.isChecked()) {
                        allIsChecked = true;
                    } else {
                        allIsChecked = false;
                        break;
                    }
                }
                cbxAll.setChecked(allIsChecked);
                // 底部数量显示
                tvRedDot.setText(String.valueOf(mCheckedNumber));
                // The badge's visibility doubles as the selection flag that onViewClicked checks
                // before copying.
                tvRedDot.setVisibility(mCheckedNumber > 0 ? View.VISIBLE : View.GONE);
            }
        };
        date = getIntent().getStringExtra("DATE");

        // The response is handled in onResponseSuccess, which picks the branch by path and method.
        SWTRequest request = newRequest("/parent/DietRecDetail");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addParam("recDate", date);
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request,
                                           SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/DietRecDetail", "post")) {
            DietRecDetailRsp rsp = JSON.parseObject(response.getData(), DietRecDetailRsp.class);
            List<Meal> meals = rsp.getMealRec().getMealList();
            // 排序
            if (meals != null && meals.size() > 0) {
                // Subtracting meal types sorts in ascending order; for example, types 1, 7 and 3
                // come out as 1, 3, 7.
                Collections.sort(meals, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Meal meal1 = (Meal) o1;
                        Meal meal2 = (Meal) o2;
                        return meal1.getMealType() - meal2.getMealType();
                    }
                });
            }
            adapter.setNewData(meals);
            // Every meal starts selected, so copying the whole day needs only one tap.
            adapter.setAllChecked(true);
        } else if (response.matchAPI("/parent/DietRecDishAdd", "post")) {
            ToastUtils.showShortToast(this, "复制成功！");
            DietRecDetailRsp rsp = response.parseObject(DietRecDetailRsp.class);
            // Subscribers receive the server's updated record for the target date.
            EventBus.getDefault().post(new CopyDietHistorySuccessEvent(rsp));
            finish();
        }
    }

    @OnClick(R.id.rlCopy)
    public void onViewClicked() {
        // A hidden badge means the last count found nothing checked, so no request is sent.
        if (tvRedDot.getVisibility() == View.VISIBLE) {
            // 点击底部复制按钮，需要提交选中的餐次和菜品信息
            List<Meal> checkedMeals = new ArrayList<>();
            List<Meal> allMeals = adapter.getData();
            for (Meal meal : allMeals) {
                // 分三种情况：其他间餐；整个餐次选中；餐次中有菜品选中
                if (meal.getMealType() == 7) {
                    // 其他间餐，如果选中了，添加
                    if (meal.isChecked()) {
                        // The type-7 copy carries name, type and energy values but no dishes.
                        Meal tempMeal = new Meal();
                        tempMeal.setMealName(meal.getMealName());
                        tempMeal.setMealType(meal.getMealType());
                        tempMeal.setKcal(meal.getKcal());
                        tempMeal.setWater(meal.getKcal());
                        checkedMeals.add(tempMeal);
                    }
                } else if (meal.isChecked()) {
                    // A fully checked meal is sent as is, with all its dishes.
                    checkedMeals.add(meal);
                } else {
                    List<Dish> dishes = meal.getDishes();
                    // Only checked dishes add to kcal; checked dishes of 200 and 150 give a
                    // partial meal of 350.
                    float kcal = 0;
                    List<Dish> checkedDishes = new ArrayList<>();
                    // 0 表示无菜品不添加，大于 0，则要添加对应的菜品
                    for (Dish dish : dishes) {
                        if (dish.isChecked()) {
                            checkedDishes.add(dish);
                            kcal += dish.getKcal();
                        }
                    }
                    // Meals with no checked dish are left out of the request entirely.
                    if (checkedDishes.size() > 0) {
                        Meal tempMeal = new Meal();
                        tempMeal.setMealName(meal.getMealName());
                        tempMeal.setMealType(meal.getMealType());
                        tempMeal.setKcal(kcal);
                        tempMeal.setDishes(checkedDishes);
                        checkedMeals.add(tempMeal);
                    }
                }

            }
            // 提交
            SWTRequest request = newRequest("/parent/DietRecDishAdd");
            request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addParam("operType", 0);
            request.addParam("isCopy", 1);
            // The copy is written to the target date, not the source date it was read from.
            request.addParam("date", getIntent().getStringExtra("TARGET_DATE"));
            // The server expects the list wrapped in an object, for example {"meal":[...]}, sent
            // as a string parameter.
            String meal = "{\"meal\":" + JSON.toJSONString(checkedMeals) + "}";
            request.addParam("mealInfo", meal);
            request.send("post");
        } else {
            ToastUtils.showShortToast(this, "请选择复制内容");
        }
    }

    public static void start(Context context, String date, String targetDate) {
        Intent intent = new Intent(context, CopyDietHistoryActivity.class);
        intent.putExtra("DATE", date);
        intent.putExtra("TARGET_DATE", targetDate);
        context.startActivity(intent);
    }
}
