/*
 * Lists a child's assessment reports of one type on a paginated screen. newInstance stores the
 * type and child id as arguments, and onCreate reads them back. onViewCreated sets the row click
 * handler before calling refresh. loadPage posts the type and child id to /parent/HMAllReportList
 * unless the type is 3, and onResponseSuccess hands the parsed reports to setPageData. Clicking a
 * report opens its URL in EvaluationWebActivity with the child id appended.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.health.HealthReport;
import com.syraren.mcy.patriarch.business.model.rsp.HMAllReportListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.home.activity.EvaluationWebActivity;
import com.syraren.mcy.patriarch.module.home.adapter.AllAssessmentReportAdapter;

public class AssessmentReportAllFragment extends PaginationFragment {

    public static AssessmentReportAllFragment newInstance(int type, String childId) {
        AssessmentReportAllFragment fragment = new AssessmentReportAllFragment();
        Bundle arg = new Bundle();
        arg.putInt("KEY_TYPE", type);
        arg.putString("CHILD_ID", childId);
        fragment.setArguments(arg);
        return fragment;
    }

    private int reportType;
    private String childId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments leave reportType at 0 and childId at null.
            reportType = getArguments().getInt("KEY_TYPE", 0);
            childId = getArguments().getString("CHILD_ID");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The lambda's own parameter named adapter hides the field, so this.adapter is used to
            // fetch the clicked item.
            HealthReport report = (HealthReport) this.adapter.getItem(position);
            // Example: a report URL ending in ?id=7 becomes ?id=7&childId=c1 for child c1, and a
            // null childId is appended as the text null.
            String reportUrl = report.getReportUrl() + "&childId=" + childId;
            EvaluationWebActivity.start(getActivity(), reportUrl, "", "", "测评报告");
        });

        refresh();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.home_all_assessment_report_layout;
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new AllAssessmentReportAdapter();
    }

    @Override
    protected final void loadPage(int page) {
        // 类型 3 不请求报告列表
        if (reportType == 3) {
            // Type 3 only stops the refresh indicator and never calls setPageData, so the list
            // keeps the data it already had.
            refreshLayout.refreshComplete();
            return;
        }
        SWTRequest request = newRequest("/parent/HMAllReportList");
        request.addTextParam("childId", childId);
        request.addParam("reportType", reportType);
        request.post();
    }

    @Override
    public final String getApiName() {
        // Same path that loadPage posts to and onResponseSuccess matches.
        return "/parent/HMAllReportList";
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/HMAllReportList", "post")) {
            HMAllReportListRsp rsp = response.parseObject(HMAllReportListRsp.class);
            setPageData(rsp.getReports());
        }
    }
}
