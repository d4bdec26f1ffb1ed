/*
 * Shows a list of bud tasks and the current bud count, fetched from "/parent/ScoreTask" each time
 * the screen resumes. onCreate wires the views and click handlers, onResume posts the request, and
 * onResponseSuccess stores the parsed ScoreTaskRsp in scoreTask and fills the count label and the
 * RecyclerView adapter. A click on the rule label opens BudRuleActivity. A click on the count
 * opens BudDetailActivity only once scoreTask holds a non-empty count.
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

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.ScoreTaskRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.mine.adapter.BudTaskAdapter;

/**
 * 春芽任务
 */
public class BudTaskActivity extends NavBarActivity implements View.OnClickListener {

    @BindView(R.id.ryViwBudTask)
    RecyclerView ryViwBudTask;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvBudCount)
    TextView tvBudCount;
    /**
     * Holds the last parsed response. It stays null until the first successful reply, and the
     * count click handler relies on that.
     */
    private ScoreTaskRsp scoreTask;

    public static void start(Context context) {
        Intent intent = new Intent(context, BudTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_bud_task);
        ButterKnife.bind(this);
        this.setTitleText("春芽任务");
        this.tvRule.setOnClickListener(this);
        this.tvBudCount.setOnClickListener(this);
        this.ryViwBudTask.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refreshes the count and the task list every time
        // the user comes back, for example from the detail or rule screen.
        SWTRequest req = this.newRequest("/parent/ScoreTask");
        req.addTextParam("userType", "1");
        req.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // There is no matchAPI check because "/parent/ScoreTask" is the only request this class
        // sends, so every success is parsed as ScoreTaskRsp.
        this.scoreTask = JSON.parseObject(response.getData(), ScoreTaskRsp.class);
        this.tvBudCount.setText(this.scoreTask.getCurSpringBuds());
        // A fresh adapter is built on every response and replaces the previous list.
        BudTaskAdapter budTaskAdapter = new BudTaskAdapter(this.scoreTask.getRankTaskList());
        ryViwBudTask.setAdapter(budTaskAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRule:
                BudRuleActivity.start(this);
                break;
            case R.id.tvBudCount:
                // the task data may not have been loaded yet
                if(this.scoreTask != null && Utils.normalizeString(this.scoreTask.getCurSpringBuds()).length() != 0)
                    BudDetailActivity.start(this, this.scoreTask.getCurSpringBuds());
                break;
        }
    }
}
