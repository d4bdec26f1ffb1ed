/*
 * Lists the user's custom foods and dishes page by page by filling in the PaginationActivity
 * hooks: createAdapter supplies the row adapter, loadPage requests one page, and onResponseSuccess
 * parses each list reply into DishListRsp and hands it to setPageData. The title bar's add icon
 * opens a popup that leads either to adding a food or to adding a dish. Tapping a row opens its
 * detail screen, and its delete button asks for confirmation before sending a delete request. A
 * successful delete posts a CustomFoodUpdateEvent rather than reloading directly. This activity
 * receives that event itself and refreshes, so it stays registered on EventBus from onCreate until
 * onDestroy.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.rsp.DishListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.SwipeMenuLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.CustomFoodListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.CustomFoodUpdateEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddCustomFoodPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoustomFoodActivity extends PaginationActivity {

    /**
     * The rows are Dish objects, which the child-click handler relies on when it casts adapter
     * items.
     */
    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new CustomFoodListAdapter();
    }

    @Override
    protected final void loadPage(int page) {
        // Each call asks for a single page of a fixed 20 items; the reply comes back through
        // onResponseSuccess, not as a return value.
        SWTRequest request = newRequest("/parent/CustFreeDishList");
        request.addParam("pageNum", page);
        request.addParam("pageSize", 20);
        request.send("post");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoustomFoodActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coustom_food);
        initListView();
        // Paired with the unregister in onDestroy; without it onMessageEvent would never be called
        // and the list would not reload after a delete.
        EventBus.getDefault().register(this);
        setTitleText("自定义食物");
        titleBar.setRightIcon(R.drawable.ic_title_bar_add).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                // The popup is built on the first tap and reused afterwards, so its click listener
                // is attached only once.
                if (addFoodPopup == null) {
                    addFoodPopup = new AddCustomFoodPopup(CoustomFoodActivity.this);
                    addFoodPopup.itemClickListener = new AddCustomFoodPopup.OnItemClickListener() {
                        @Override
                        public void onFoodClick() {
                            AddCustomFoodActivity.start(CoustomFoodActivity.this);
                        }

                        @Override
                        public void onDishClick() {
                            AddCustomDietActivity.launch(CoustomFoodActivity.this);
                        }
                    };
                }
                addFoodPopup.showAtAnchor(titleBar);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the activity's own adapter field at the callback position.
                // It is declared final so the dialog's OK listener can use it later.
                final Dish dish = (Dish) CoustomFoodActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.content:
                        // The detail screen treats type 1 as a dish and any other value as a food.
                        CustomDishesAndFoodActivity.start(CoustomFoodActivity.this, dish.getType(), dish.getDishCode());
                        break;
                    case R.id.ivDelete:
                        // Deleting happens only from the dialog's OK button. The list changes only
                        // after the server reports success and the update event triggers a
                        // refresh.
                        CommonDialog dialog = CommonDialog.newInstance("确定要删除吗？");
                        dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                            @Override
                            public void onClick() {
                                SWTRequest request = newRequest("/parent/CustFreeDishDel");
                                // The dish code is sent as freeDishId, the same identifier the
                                // detail screen uses for its lookup.
                                request.addTextParam("freeDishId", dish.getDishCode());
                                request.send("post");
                            }
                        };
                        dialog.show(getSupportFragmentManager());
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the finger lifts anywhere in the list, any swipe menu left open is closed.
                if(event.getAction()== MotionEvent.ACTION_UP){
                    //判断是否有删除菜单打开
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if(null != viewCache){
                        viewCache.closeMenu();
                    }
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and rows
                // still get their clicks.
                return false;
            }
        });
        // Loads the first page once the adapter, listeners and event registration are in place.
        refresh();

    }

    /**
     * Stays null until the add icon is first tapped.
     */
    AddCustomFoodPopup addFoodPopup;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // List and delete replies both arrive here, so the API path and method decide which branch
        // handles them.
        if (response.matchAPI("/parent/CustFreeDishList", "post")) {
            DishListRsp rsp = JSON.parseObject(response.getData(), DishListRsp.class);
            setPageData(rsp.getDishList());
        }else if(response.matchAPI( "/parent/CustFreeDishDel", "post")){
            // The delete reply carries no list data, so the event is posted instead. It reaches
            // onMessageEvent here and any other registered subscriber.
            EventBus.getDefault().post(new CustomFoodUpdateEvent());
        }
    }

    /**
     * Delivered on the main thread because refresh leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomFoodUpdateEvent event) {
        refresh();
    }
    /**
     * Returns the same path that loadPage requests.
     */
    @Override
    protected final String getApiName() {
        return "/parent/CustFreeDishList";
    }
}
