/*
 * Shows the bud total and a paged history of bud records, and opens the order detail for records
 * that came from an exchange. The total arrives as the "budCount" extra set by start. History
 * pages come from the score-record endpoint through the PaginationActivity hooks createAdapter,
 * loadPage and getApiName, and each response is passed to setPageData. refresh at the end of
 * onCreate begins loading once the list has its layout manager.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.ScoreRecRsp;
import com.syraren.mcy.patriarch.business.model.user.BudDetail;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.mine.adapter.BudDetailAdapter;

public class BudDetailActivity extends PaginationActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvBudCount)
    TextView tvBudCount;

    /**
     * Callers pass the total as a string, as BudGrowthActivity does with its current bud count.
     */
    public static void start(Context context, String budCount) {
        Intent intent = new Intent(context, BudDetailActivity.class);
        intent.putExtra("budCount", budCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_bud_detail);
        initListView();
        ButterKnife.bind(this);
        setTitleText("\u6625\u82bd\u660e\u7ec6");
        String budCount = getIntent().getStringExtra("budCount");
        // When the normalized count is empty, the view keeps whatever text the layout gives it.
        if (Utils.normalizeString(budCount).length() != 0) {
            tvBudCount.setText(budCount);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refresh();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new BudDetailAdapter();
    }

    @Override
    protected final void loadPage(int pageNum) {
        // Pages of 20 records, the same page size as the exchange-record list.
        SWTRequest request = newRequest("/parent/ScoreRec");
        request.addTextParam("userType", "1");
        request.addParam("pageNum", pageNum);
        request.addParam("pageSize", 20);
        request.post();
    }

    @Override
    protected final String getApiName() {
        // Kept equal to the path that loadPage posts to.
        return "/parent/ScoreRec";
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        final ScoreRecRsp rsp = response.parseObject(ScoreRecRsp.class);
        setPageData(rsp.getItemRecList());

        // Set again on every response. The tapped position is looked up in the adapter's full list,
        // and the order number comes from that record.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only exchange records (type 2) have an order detail page
                if (((BudDetail) adapter.getData().get(position)).getType() == 2) {
                    // The order number goes under the key that BudChangeDetailActivity reads in
                    // onCreate. Records of any other type do nothing on tap.
                    String orderNo = ((BudDetail) adapter.getData().get(position)).getOrderNo();
                    Intent intent = new Intent(BudDetailActivity.this, BudChangeDetailActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                }
            }
        });
    }

}
