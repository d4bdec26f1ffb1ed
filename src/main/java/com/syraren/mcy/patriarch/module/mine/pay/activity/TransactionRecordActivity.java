/*
 * Lists a child's payment orders page by page. onCreate reads the child id and calls refresh,
 * loadPage builds the request for a given page number, and onResponseSuccess hands the parsed
 * orders to setPageData. Tapping an item's llOrder child opens OrderDetailActivity for that order.
 * The adapter comes from createAdapter and is used through the inherited adapter field.
 */
package com.syraren.mcy.patriarch.module.mine.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.Order;
import com.syraren.mcy.patriarch.business.model.rsp.PayCheckRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.mine.pay.adpater.TransactionRecordAdapter;

public class TransactionRecordActivity extends PaginationActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Child id from the launch intent, sent with every page request.
     */
    private String childId;

    public static void start(Context context,String childId) {
        Intent intent = new Intent(context, TransactionRecordActivity.class);
        intent.putExtra("childId",childId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_transaction_record);
        initListView();
        ButterKnife.bind(this);
        setTitleText("交易记录");
        childId = getIntent().getStringExtra("childId");
        // The layout manager is set before refresh so the list can lay out the rows of the first
        // page.
        recyclerView.setLayoutManager(new LinearLayoutManager(TransactionRecordActivity.this));
        refresh();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new TransactionRecordAdapter();
    }

    @Override
    protected final void loadPage(int page) {
        SWTRequest req = newRequest("/parent/PayCheck");
        req.addTextParam("childId",childId);
        // Pages are requested 20 orders at a time, and the page number comes from the caller.
        req.addParam("pageNum", page);
        req.addParam("pageSize", 20);
        req.post();
    }

    @Override
    protected final String getApiName() {
        return "/parent/PayCheck";
    }

    @Override
    protected final void onResponseSuccess(SWTRequest req, SWTResponse rsp) {
        super.onResponseSuccess(req, rsp);
        PayCheckRsp payCheckRsp = JSON.parseObject(rsp.getData(), PayCheckRsp.class);
        setPageData(payCheckRsp.getOrderBean());
        // The listener is registered on each successful response. It casts the tapped item to
        // Order, so the adapter's items must be Order objects.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order order = (Order) adapter.getItem(position);
                switch (view.getId()) {
                    // Only taps on the llOrder child open the details. Any other child view falls
                    // through the switch with no action.
                    case R.id.llOrder:
                        OrderDetailActivity.start(TransactionRecordActivity.this,order.getOrderId());
                        break;
                }
            }
        });
    }
}
