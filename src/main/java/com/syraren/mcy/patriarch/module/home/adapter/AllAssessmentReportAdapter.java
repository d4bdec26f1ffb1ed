/*
 * Binds health report items into item_health_report rows, showing name, child and time with label
 * prefixes, and picks the row background by report type.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.health.HealthReport;

public class AllAssessmentReportAdapter extends BaseQuickAdapter {

    public AllAssessmentReportAdapter() {
        super(R.layout.item_health_report,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        HealthReport report = (HealthReport) item;
        helper.setText(R.id.tvReportName,report.getReportName())
                .setText(R.id.tvManName,"被评估人："+report.getChildName())
                .setText(R.id.tvTime,"评估时间："+report.getRecTime());
        View view = helper.getView(R.id.rlContainer);
        // Type 1 gets the first background and every other value gets the second; both branches
        // set it, so a recycled row never keeps an old one.
        if (report.getReportType() == 1) {
            view.setBackgroundResource(R.drawable.bg_chinese_medicine);
        } else {
            view.setBackgroundResource(R.drawable.bg_nutri_health);
        }
    }
}
