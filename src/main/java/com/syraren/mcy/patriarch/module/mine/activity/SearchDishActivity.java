/*
 * Searches dishes by name, page by page, and adds a picked dish to one meal of a diet record.
 * Pressing search or enter stores the typed name as keyword and calls the inherited refresh;
 * loadPage, which the base class calls with a page number, sends the DishList request, and each
 * reply becomes page data. Tapping a result opens AddDishDialog. Saving there sends DietRecDishAdd
 * for the current child, the given date and the meal chosen by pageType, and a successful reply is
 * broadcast as an event.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.syraren.mcy.patriarch.business.model.rsp.DishListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.common.util.KeyboardUtils;
import com.syraren.mcy.patriarch.module.mine.adapter.AddDietRecordListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.AddDietRecordSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddDishDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchDishActivity extends PaginationActivity {

    /**
     * The caller gets the result in its onActivityResult under request code 562. pageType indexes
     * MCYApplication.mealNames for both the search and the saved meal.
     */
    public static void start(Activity context, int pageType, String dateStr) {
        Intent intent = new Intent(context, SearchDishActivity.class);
        intent.putExtra("PAGE_TYPE", pageType);
        intent.putExtra("KEY_DATE_STR", dateStr);
        context.startActivityForResult(intent, 562);
    }

    @BindView(R.id.etSearch1)
    EditText etSearch;
    /**
     * Empty until the first search, which keeps loadPage from sending anything.
     */
    private String keyword = "";

    /**
     * Defaults to 1 when the extra is absent.
     */
    int pageType;
    String dateStr = "";

    final void search() {
        // An empty field leaves keyword unchanged and starts no request.
        if (TextUtils.isEmpty(etSearch.getText())) {
            etSearch.requestFocus();
            ToastUtils.showShortToast(this, "请输入食物名称");
        } else {
            KeyboardUtils.hideKeyboard(this);// 隐藏输入法
            keyword = etSearch.getText().toString();
            refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_search_dish);
        initListView();
        ButterKnife.bind(this);
        pageType = getIntent().getIntExtra("PAGE_TYPE", 1);
        dateStr = getIntent().getStringExtra("KEY_DATE_STR");
        setTitleText("搜索食物");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Both the IME search action and a hardware enter key trigger a search; event can
                // be null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    handled = true;
                }
                return handled;
            }
        });

        // Each tap opens a fresh dialog for that dish; the listener below reads pageType and
        // dateStr only when Save is pressed.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Dish dish = (Dish) adapter1.getItem(position);
            AddDishDialog dialog = AddDishDialog.create(SearchDishActivity.this, dish);
            dialog.viewClickListener = new AddDishDialog.OnViewClickListener() {
                @Override
                public void onSave(Dish dish) {
                    // The saved dish becomes the only dish of a single meal whose kcal is that
                    // dish's kcal, and that meal becomes the only entry of a list.
                    Meal meal = new Meal();
                    meal.setMealName(MCYApplication.mealNames[pageType]);
                    meal.setMealType(pageType);
                    List<Dish> dishes = new ArrayList<>();
                    dishes.add(dish);
                    meal.setKcal(dish.getKcal());
                    meal.setDishes(dishes);
                    List<Meal> meals = new ArrayList<>();
                    meals.add(meal);

                    SWTRequest request = newRequest("/parent/DietRecDishAdd");
                    request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                    request.addParam("operType", 0);
                    request.addTextParam("date", dateStr);
                    // The list is serialized with fastjson and wrapped by hand, so mealInfo has
                    // the form {"meal":[{...}]}.
                    request.addTextParam("mealInfo", "{\"meal\":" + JSON.toJSONString(meals) + "}");
                    request.send("post");
                }

                @Override
                public void onDishDetailClick(Dish dish) {
                    // Type 0 dishes open the standard detail screen; any other type opens the
                    // custom dish screen with that type.
                    if (dish.getType() == 0) {
                        DishAndFoodDetailActivity.start(SearchDishActivity.this, 371, dish.getDishCode());
                    } else {
                        CustomDishesAndFoodActivity.start(SearchDishActivity.this, dish.getType(), dish.getDishCode());
                    }
                }
            };
            dialog.showDialog();
        });
        // The suggestion link sits in the adapter's empty view, so it can be reached when a search
        // returns no rows.
        TextView tvGiveAdvise = (TextView) adapter.getEmptyView().findViewById(R.id.tvGiveAdvise);
        tvGiveAdvise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchDishActivity.this, AdviseActivity.class));
            }
        });
    }

    @OnClick(R.id.ivSearch2)
    public void onViewClicked() {
        search();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new AddDietRecordListAdapter();
    }

    @Override
    protected final void loadPage(int pageNum) {
        // With no keyword, the refresh indicator is stopped at once so that it does not keep
        // spinning with nothing to load.
        if (!TextUtils.isEmpty(keyword)) {
            SWTRequest request = newRequest("/parent/DishList");
            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addParam("queryType", 1);
            request.addParam("pageNum", pageNum);
            // Every page request uses a fixed page size of 20, and the meal name limits results to
            // the current meal.
            request.addParam("pageSize", 20);
            request.addTextParam("mealName", MCYApplication.mealNames[pageType]);
            request.addTextParam("findDishName", keyword);
            request.send("post");
        } else {
            refreshLayout.refreshComplete();
        }
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // getApiName supplies the list path, so this branch matches the same path that loadPage
        // sends.
        if (response.matchAPI(getApiName(), "post")) {
            DishListRsp rsp = JSON.parseObject(response.getData(), DishListRsp.class);
            setPageData(rsp.getDishList());
        } else if (response.matchAPI("/parent/DietRecDishAdd", "post")) {
            ToastUtils.showShortToast(this, "添加成功");
            DietRecDetailRsp rsp = response.parseObject(DietRecDetailRsp.class);
            // Subscribers get the parsed record; this screen does not finish, so more dishes can
            // be added.
            EventBus.getDefault().post(new AddDietRecordSuccessEvent(rsp));
        }
    }

    @Override
    protected final String getApiName() {
        return "/parent/DishList";
    }

    @Override
    protected final int getEmptyViewLayoutId() {
        return R.layout.mine_empty_view_search_dish;
    }

}
