/*
 * Lists the user's exchange records page by page and opens the detail screen for a tapped record.
 * It plugs into PaginationActivity through three hooks: createAdapter supplies the list adapter,
 * loadPage posts one page request, and getApiName names the endpoint. onResponseSuccess hands the
 * records of each page to setPageData. refresh is called at the end of onCreate, after the
 * recycler view has its layout manager.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.CommodityExchRecRsp;
import com.syraren.mcy.patriarch.business.model.user.ItemRec;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.ExchangeRecordAdapter;

public class BudChangeRecordeActivity extends PaginationActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Opens this screen from any context and needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BudChangeRecordeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_bud_change_recorde);
        initListView();
        ButterKnife.bind(this);
        setTitleText("\u5151\u6362\u8bb0\u5f55");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refresh();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        // Each call builds a fresh ExchangeRecordAdapter.
        return new ExchangeRecordAdapter();
    }

    @Override
    protected final void loadPage(int pageNum) {
        // Each page asks for 20 records for the page number the base class passes in. userType
        // goes as text, while the two numbers go through addParam.
        SWTRequest request = newRequest("/parent/CommodityExchRec");
        request.addTextParam("userType", "1");
        request.addParam("pageNum", pageNum);
        request.addParam("pageSize", 20);
        request.post();
    }

    @Override
    protected final String getApiName() {
        // Kept equal to the path that loadPage posts to.
        return "/parent/CommodityExchRec";
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Parses with SWTResponse's own helper, whereas the detail screen runs fastjson on the raw
        // data.
        final CommodityExchRecRsp rsp = response.parseObject(CommodityExchRecRsp.class);
        setPageData(rsp.getItemRecList());

        // The listener is replaced on every response. It reads the order number from the
        // adapter's full list at the tapped position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding ItemRec objects, the type of the list
                // that setPageData received.
                String orderNo = ((ItemRec) adapter.getData().get(position)).getOrderNo();
                Intent intent = new Intent(BudChangeRecordeActivity.this, BudChangeDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        });
    }
}
