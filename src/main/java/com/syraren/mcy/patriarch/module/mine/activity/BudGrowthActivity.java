/*
 * Shows the user's bud growth: the level with a matching tree picture, experience progress, the
 * current bud total and the list of items that can be exchanged. One request to the user-center
 * endpoint feeds all of it. That request is sent from onCreate and again from every onResume, and
 * onResponseSuccess rebuilds the screen from the answer, keeping the bud part in springBud.
 * onClick reads springBud, so the bud-detail entry does nothing until the first response has
 * arrived. The other entries open the exchange records, sign calendar, tasks and rules screens.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.UserCenterRsp;
import com.syraren.mcy.patriarch.business.model.user.SpringBud;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.mine.adapter.CommodityExchangeAdapter;

public class BudGrowthActivity extends NavBarActivity {

    @BindView(R.id.tvBudNum)
    TextView tvBudNum;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBudCount)
    TextView tvBudCount;
    @BindView(R.id.pbBud)
    ProgressBar pbBud;
    @BindView(R.id.tvLevelCount)
    TextView tvLevelCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvBudHint)
    TextView tvBudHint;
    /**
     * Replaced with a new adapter on each response that has items.
     */
    private CommodityExchangeAdapter adapter;
    /**
     * Bud data from the last response. It is null until one arrives, which onClick checks.
     */
    private SpringBud springBud;

    public static void start(Context context) {
        Intent intent = new Intent(context, BudGrowthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_bud_growth);
        ButterKnife.bind(this);
        setTitleText("\u6625\u82bd\u6210\u957f\u4e2d\u5fc3");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestUserCenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs each time the screen returns to the foreground, for example after
        // coming back from a screen opened here, so the data is fetched anew then.
        requestUserCenter();
    }

    private void requestUserCenter() {
        SWTRequest request = newRequest("/parent/UserCenter");
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        final UserCenterRsp rsp = JSON.parseObject(response.getData(), UserCenterRsp.class);
        springBud = rsp.getBinf();
        // Appending an empty string turns the numeric level into text. Passing the int directly
        // would make setText read it as a resource id.
        tvLevelCount.setText(springBud.getLevel() + "");
        // Tree image grows one stage every five levels
        if (springBud.getLevel() <= 5 && springBud.getLevel() >= 0) {
            // For example, level 3 lands here, while level 7 falls through to the grade2 branch. A
            // level below 0 or above 30 matches no branch and leaves the previous background.
            ivLogo.setBackgroundResource(R.drawable.mine_bud_tree_grade1);
        } else if (springBud.getLevel() >= 6 && springBud.getLevel() <= 10) {
            ivLogo.setBackgroundResource(R.drawable.mine_bud_tree_grade2);
        } else if (springBud.getLevel() >= 11 && springBud.getLevel() <= 15) {
            ivLogo.setBackgroundResource(R.drawable.mine_bud_tree_grade3);
        } else if (springBud.getLevel() >= 16 && springBud.getLevel() <= 20) {
            ivLogo.setBackgroundResource(R.drawable.mine_bud_tree_grade4);
        } else if (springBud.getLevel() >= 21 && springBud.getLevel() <= 25) {
            ivLogo.setBackgroundResource(R.drawable.mine_bud_tree_grade5);
        } else if (springBud.getLevel() >= 26 && springBud.getLevel() <= 30) {
            ivLogo.setBackgroundResource(R.drawable.mine_bud_tree_grade6);
        }
        // When the nickname normalizes to empty, the name view keeps its earlier or layout text.
        if (Utils.normalizeString(rsp.getNickName()).length() != 0) {
            tvName.setText(rsp.getNickName());
        }
        // Shown as current over total: curExp 30 and totalExp 120 give "30/120".
        tvBudCount.setText(springBud.getCurExp() + "/" + springBud.getTotalExp());
        tvBudNum.setText(springBud.getCurSpringBuds());
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum. With 30 of 120 the bar fills a quarter.
        pbBud.setMax(springBud.getTotalExp());
        pbBud.setProgress(springBud.getCurExp());
        // A null or empty list shows the hint text in place of the list.
        if (rsp.getCommodityList() == null || rsp.getCommodityList().size() == 0) {
            tvBudHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvBudHint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Each response builds a new adapter from its own list instead of updating the old
            // one.
            adapter = new CommodityExchangeAdapter(rsp.getCommodityList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the rsp captured by this listener, so the position indexes the
                    // list of the response that built this adapter.
                    String id = rsp.getCommodityList().get(position).getId();
                    Intent intent = new Intent(BudGrowthActivity.this, CommodityExchangeActivity.class);
                    // The commodity id travels under the key "code".
                    intent.putExtra("code", id);
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick({R.id.llyBudExchange, R.id.llGreenShoots, R.id.tvSignCalendar, R.id.tvTask, R.id.llProgress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llyBudExchange:
                // Ignores the tap until a response has arrived with a non-empty bud total, which
                // is passed on for BudDetailActivity to show.
                if (springBud != null && Utils.normalizeString(springBud.getCurSpringBuds()).length() != 0) {
                    BudDetailActivity.start(this, springBud.getCurSpringBuds());
                }
                break;
            case R.id.llGreenShoots:
                BudChangeRecordeActivity.start(BudGrowthActivity.this);
                break;
            case R.id.tvSignCalendar:
                Intent intent = new Intent(BudGrowthActivity.this, SignCalendarActivity.class);
                startActivity(intent);
                break;
            case R.id.tvTask:
                BudTaskActivity.start(BudGrowthActivity.this);
                break;
            case R.id.llProgress:
                startActivity(new Intent(BudGrowthActivity.this, BudRuleActivity.class));
                break;
        }
    }

}
