/*
 * Shows one of seven fixed help texts in a single text view, chosen by an integer page type
 * carried in the launching intent. Callers start it through launch. onCreate then reads the type
 * back, binds the views, and sets the title and the text resource for that type.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class HealthKnowledgeActivity extends NavBarActivity {

    @BindView(R.id.tvKnowledge)
    TextView tvKnowledge;

    /**
     * Page types 0 to 6 each map to a title and a text in onCreate. HealthTagActivity passes 3
     * here to show the health tag explanation.
     */
    public static void launch(Context context, int pageType) {
        Intent intent = new Intent(context, HealthKnowledgeActivity.class);
        intent.putExtra("PAGE_TYPE", pageType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_health_knowledge);
        ButterKnife.bind(this);
        // A missing extra reads as 0, the first page. A value outside 0 to 6 matches no case, so
        // the title and text stay as the layout and base class left them.
        int pageType = getIntent().getIntExtra("PAGE_TYPE", 0);
        switch (pageType) {
            case 0:
                setTitleText("眼睛知识");
                tvKnowledge.setText(R.string.eyes_symptoms_tip);
                break;
            case 1:
                setTitleText("龋齿知识");
                tvKnowledge.setText(R.string.decayed_tooth_explain);
                break;
            case 2:
                setTitleText("换牙知识");
                tvKnowledge.setText(R.string.change_tooth_explain);
                break;
            case 3:
                setTitleText("健康标签说明");
                tvKnowledge.setText(R.string.health_tag_tip);
                break;
            case 4:
                setTitleText("营养分析说明");
                tvKnowledge.setText(R.string.nutri_report_explain);
                break;
            case 5:
                setTitleText("围产期说明");
                tvKnowledge.setText(R.string.perinatal_explain);
                break;
            case 6:
                setTitleText("活动规则");
                tvKnowledge.setText(R.string.spread_rule_explain);
                break;
        }
    }
}
