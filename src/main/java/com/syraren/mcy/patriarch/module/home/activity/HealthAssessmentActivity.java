/*
 * Offers the assessment entries for one child, whose id and name come from the CHILD_ID and
 * CHILD_NAME extras. Two entries open EvaluationWebActivity on an assessment page for that child,
 * and the third only shows a toast. The title bar's right icon opens AssessmentReportActivity for
 * the same child.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;

/**
 * 健康评估界面
 */
public class HealthAssessmentActivity extends NavBarActivity {

    String childId;
    private String childName;

    public static void start(Context context, String childId, String childName) {// 跳转
        Intent intent = new Intent(context, HealthAssessmentActivity.class);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("CHILD_NAME", childName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_health_assessment);
        ButterKnife.bind(this);
        childId = getIntent().getStringExtra("CHILD_ID");
        childName = getIntent().getStringExtra("CHILD_NAME");
        setTitleText("健康测评");

        titleBar
                .setRightIcon(R.drawable.ic_health_ass_report)
                .rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
                    @Override
                    public void onRightIconClick() {// 测评报告
                        // childId is read when the icon is tapped, so a value replaced in
                        // onNewIntent is used.
                        AssessmentReportActivity.start(HealthAssessmentActivity.this, childId);
                    }
                };

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // When an existing instance receives a new intent, the child fields are replaced so later
        // taps use the new child; EvaluationWebActivity reaches this screen through its linktohome
        // links.
        childId = intent.getStringExtra("CHILD_ID");
        childName = intent.getStringExtra("CHILD_NAME");
    }

    @OnClick({R.id.rlNutrition, R.id.rlMedicine, R.id.rlMind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlNutrition://营养健康评估
                // The URL contains /module/healthAssessment.html, which EvaluationWebActivity
                // recognizes to add the signed child parameters and to confirm before going back.
                EvaluationWebActivity.start(this, "https://server.example/webapp/module/healthAssessment.html", childId, childName, "儿童营养健康评估");
                break;

            case R.id.rlMedicine://儿童中医体质测评
                EvaluationWebActivity.start(this, "https://server.example/webapp/module/choiceList.html", childId, childName, "儿童中医体质测评");


                break;

            case R.id.rlMind://心理发育评估
                ToastUtils.showShortToast(this, "新工具正在研发中，敬请期待哦");
                break;
        }
    }
}
