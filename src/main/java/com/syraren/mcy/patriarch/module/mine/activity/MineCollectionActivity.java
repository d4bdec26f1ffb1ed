/*
 * Shows the signed-in user's collected dishes as a paged list built on PaginationActivity. Each
 * resume calls refresh(), and loadPage posts a /parent/DishList request for the requested page
 * with queryType 2 and 20 rows per page. onResponseSuccess parses the reply into DishListRsp and
 * passes its dish list to setPageData. Tapping a row opens DishAndFoodDetailActivity for that
 * dish's code. The endpoint string appears in loadPage, getApiName and the response filter, so all
 * three must change together.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.rsp.DishListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.CollectionAdapter;

public class MineCollectionActivity extends PaginationActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineCollectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_mine_collection);
        initListView();
        setTitleText("我的收藏");

        // adapter is the base-class field; the listener is attached only after initListView() has
        // run in this onCreate.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dish dish = (Dish) adapter.getItem(position);
                DishAndFoodDetailActivity.start(MineCollectionActivity.this,
                        371, dish.getDishCode());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one right after onCreate, so coming back
        // from the detail screen reloads the list from page one.
        refresh();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new CollectionAdapter();
    }

    @Override
    protected final void loadPage(int page) {
        SWTRequest request = newRequest("/parent/DishList");
        // childId goes out as the text "0", while the other three values are sent as typed params.
        request.addTextParam("childId", "0");
        request.addParam("queryType", 2); //查询类型
        request.addParam("pageNum", page); //当前页
        request.addParam("pageSize", 20); //页大小
        request.post();
    }

    @Override
    protected final String getApiName() {
        return "/parent/DishList";
    }

    @Override
    protected final void onResponseSuccess(SWTRequest swtRequest, SWTResponse swtResponse) {
        super.onResponseSuccess(swtRequest, swtResponse);
        // Other requests made through this activity also arrive here, so only a POST reply to the
        // list endpoint is parsed as a dish list.
        if (swtResponse.matchAPI("/parent/DishList", "post")) {
            DishListRsp dishListRsp = JSON.parseObject(swtResponse.getData(), DishListRsp.class);
            setPageData(dishListRsp.getDishList());
        }
    }

    @Override
    public final void onResponseError(SWTRequest swtRequest, SWTResponse swtResponse) {
        super.onResponseError(swtRequest, swtResponse);
    }
}
