/*
 * Lists dishes page by page inside AddDietRecordActivity so that one of them can be added to a
 * diet record. The list type read from the arguments picks the endpoint: type 3 pages the custom
 * dish list, and other types page the general list filtered by child and meal. Tapping a dish
 * opens AddDishDialog. Saving wraps the dish in one Meal and sends it to /parent/DietRecDishAdd,
 * and the success response is shown as a toast and posted as AddDietRecordSuccessEvent. Only for
 * type 3, the fragment shows the edit-custom-food entry and stays registered on EventBus from
 * onCreate to onDestroy, reloading when a CustomFoodUpdateEvent arrives.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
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
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.mine.activity.AddDietRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.CoustomFoodActivity;
import com.syraren.mcy.patriarch.module.mine.activity.CustomDishesAndFoodActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.AddDietRecordListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.AddDietRecordSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.CustomFoodUpdateEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddDishDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建饮食--食材列表
 */
public class AddDietRecordListFragment extends PaginationFragment {
    
    /**
     * Set in onCreate: it becomes 1 when KEY_TYPE is missing, and stays 0 when there are no
     * arguments at all.
     */
    private int queryType;   //列表类型（3：自定义食材）
    
    /**
     * The host activity, cast in onCreate. It supplies recordType, an index into
     * MCYApplication.meals, and the record date. The cast throws ClassCastException if the
     * fragment is hosted by any other activity.
     */
    AddDietRecordActivity activity;
    
    @BindView(R.id.llEditCustomFood)
    LinearLayout llEditCustomFood;
    
    /**
     * Stores the list type under KEY_TYPE for onCreate to read; keeping it in the arguments Bundle
     * lets it survive fragment recreation.
     */
    public static AddDietRecordListFragment newInstance(int type) {
        AddDietRecordListFragment fragment = new AddDietRecordListFragment();
        Bundle b = new Bundle();
        b.putInt("KEY_TYPE", type);
        fragment.setArguments(b);
        return fragment;
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.mine_fragment_add_diet_record_list;
    }
    
    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new AddDietRecordListAdapter();
    }
    
    /**
     * Type 3 sends only the paging parameters. Other types also send the current child, the type
     * and the meal name chosen by activity.recordType, so activity must already be set when this
     * runs. Every page asks for 20 rows.
     */
    @Override
    protected final void loadPage(int page) {
        if (queryType == 3) {
            SWTRequest request = newRequest("/parent/CustFreeDishList");
            request.addParam("pageNum", page);
            request.addParam("pageSize", 20);
            request.send("post");
        } else {
            SWTRequest request = newRequest("/parent/DishList");
            request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addParam("queryType", queryType);
            request.addTextParam("mealName", MCYApplication.meals[activity.recordType]);
            request.addParam("pageNum", page);
            request.addParam("pageSize", 20);
            request.send("post");
        }
    }
    
    /**
     * Returns the same path that loadPage requests for the current queryType.
     */
    @Override
    protected final String getApiName() {
        return queryType == 3 ? "/parent/CustFreeDishList" : "/parent/DishList";
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreate runs before onViewCreated, and the first refresh and the
        // dialog callbacks both read activity.
        activity = (AddDietRecordActivity) getActivity();
        Bundle b = getArguments();
        if (b != null) {
            queryType = b.getInt("KEY_TYPE", 1);
        }
        if (queryType == 3) {   //自定义食材列表需要监听更新事件
            // This pairs with the unregister in onDestroy under the same condition; queryType is
            // only assigned in onCreate, so the two calls stay balanced.
            EventBus.getDefault().register(this);
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (queryType == 3) {        //自定义食材列表需要监听更新事件
            EventBus.getDefault().unregister(this);
        }
    }
    
    @Override
    public final void onViewCreated(View view, Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap builds a new AddDishDialog for the tapped Dish, and its callbacks
                // handle saving and opening the detail screen.
                final Dish dish = (Dish) adapter.getItem(position);
                AddDishDialog dialog = AddDishDialog.create(getActivity(), dish);
                dialog.viewClickListener = new AddDishDialog.OnViewClickListener() {
                    @Override
                    public void onSave(Dish dish) {
                        // The save builds one Meal tagged with the activity's meal name and type;
                        // its kcal is copied from the single dish it holds.
                        Meal meal = new Meal();
                        meal.setMealName(MCYApplication.meals[activity.recordType]);
                        meal.setMealType(activity.recordType);
                        List<Dish> dishs = new ArrayList<>();
                        dishs.add(dish);
                        meal.setKcal(dish.getKcal());
                        meal.setDishes(dishs);
                        
                        List<Meal> meals = new ArrayList<>();
                        meals.add(meal);
                        
                        SWTRequest request = newRequest("/parent/DietRecDishAdd");
                        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                        request.addParam("operType", 0);
                        request.addTextParam("date", activity.date);
                        // mealInfo is sent as text of the form {"meal":[...]}: a hand-built
                        // wrapper around the meals list serialized by fastjson.
                        request.addTextParam("mealInfo", "{\"meal\":" + JSON.toJSONString(meals) + "}");
                        request.send("post");
                    }
                    
                    @Override
                    public void onDishDetailClick(Dish dish) {
                        // Type 0 dishes open the standard detail screen; any other type opens the
                        // custom dish/food screen and passes the type along.
                        if (dish.getType() == 0) {
                            DishAndFoodDetailActivity.start(context, 371, dish.getDishCode());
                        } else {
                            CustomDishesAndFoodActivity.start(context, dish.getType(), dish.getDishCode());
                        }
                    }
                };
                dialog.showDialog();
            }
        });
        
        // The entry is made visible only for the custom list; for other types it keeps the
        // visibility the layout gives it.
        if (queryType == 3) {
            llEditCustomFood.setVisibility(View.VISIBLE);
        }

        // The first page loads only after the item click listener is in place.
        refresh();
    }
    
    /**
     * 数据请求回调
     */
    @Override
    protected final void onResponseSuccess(SWTRequest req, SWTResponse rsp) {
        super.onResponseSuccess(req, rsp);
        // Both list endpoints return the same DishListRsp shape, so one branch handles either list
        // type.
        if (rsp.matchAPI("/parent/DishList", "post")
                || rsp.matchAPI("/parent/CustFreeDishList", "post")) {
            DishListRsp _rsp = JSON.parseObject(rsp.getData(), DishListRsp.class);
            setPageData(_rsp.getDishList());
        } else if (rsp.matchAPI("/parent/DietRecDishAdd", "post")) {
            ToastUtils.showShortToast(activity, "添加成功");
            DietRecDetailRsp _rsp = rsp.parseObject(DietRecDetailRsp.class);
            EventBus.getDefault().post(new AddDietRecordSuccessEvent(_rsp));
        }
    }
    
    /**
     * 编辑自定义食材
     */
    @OnClick(R.id.llEditCustomFood)
    public void onViewClicked() {
        CoustomFoodActivity.start(activity);
    }

    /**
     * Delivered on the main thread, so refresh can update the list. Events arrive only while the
     * fragment is registered, which happens for type 3 alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomFoodUpdateEvent event) {
        refresh();
    }
}
