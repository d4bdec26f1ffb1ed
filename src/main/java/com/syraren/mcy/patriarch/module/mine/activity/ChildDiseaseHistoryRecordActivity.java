/*
 * Shows a paged list of a child's symptom history records. open() passes the child id under the
 * extra key "mChildId", and onCreate reads it back before calling refresh(). The
 * PaginationActivity base then calls loadPage with a page number. Each page is posted to the
 * symptom-history API with a fixed size of 20, and onResponseSuccess parses the reply and hands
 * its record list to setPageData for the adapter from createAdapter to show.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetSymptomHistoryRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildSymptomRecordAdapter;

public class ChildDiseaseHistoryRecordActivity extends PaginationActivity {

    /**
     * The extra key must match the one read in onCreate; if they differ, childId stays null.
     */
    public static void open(Context context, String childId) {
        Intent intent = new Intent(context, ChildDiseaseHistoryRecordActivity.class);
        intent.putExtra("mChildId", childId);
        context.startActivity(intent);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String childId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_child_disease_history_record);
        initListView();
        ButterKnife.bind(this);
        setTitleText("疾病症状记录");

        // childId has to be set before refresh() runs, because loadPage reads it for each request.
        childId = getIntent().getStringExtra("mChildId");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refresh();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new ChildSymptomRecordAdapter();
    }

    @Override
    protected final void loadPage(int pageNumber) {
        SWTRequest request = newRequest("/parent/RecordGetSymptomHistory");
        request.addTextParam("childId", childId);
        request.addParam("pageNum", pageNumber);
        // Page size is fixed at 20, and pageNumber is passed through unchanged from the base
        // class.
        request.addParam("pageSize", 20);
        request.post();
    }

    /**
     * Returns the same path that loadPage posts to, so keep the two strings in step if the
     * endpoint changes.
     */
    @Override
    protected final String getApiName() {
        return "/parent/RecordGetSymptomHistory";
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);

        // The reply's data is parsed with fastjson, and only its getDateOpers() list goes on to
        // the pagination base.
        RecordGetSymptomHistoryRsp historyRsp = JSON.parseObject(response.getData(), RecordGetSymptomHistoryRsp.class);
        setPageData(historyRsp.getDateOpers());
    }
}
