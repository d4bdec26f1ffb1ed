/*
 * Shows the user's score balance with links to orders and score details. onCreate hides the shared
 * title bar and posts /parent/AccountScore; the reply's current account value is written into
 * tvBalance. The layout's own back icon and the three other clickable views all route to
 * onViewClicked, which picks the action from the view id.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.AccountScoreRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class MySpreadScoreActivity extends NavBarActivity {

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySpreadScoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread_score);
        ButterKnife.bind(this);
        // The shared bar is hidden, so llBackIcon in this layout provides the only back button,
        // handled in onViewClicked.
        titleBar.setVisibility(View.GONE);

        newRequest("/parent/AccountScore").send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest swtRequest, SWTResponse swtResponse) {
        super.onResponseSuccess(swtRequest, swtResponse);
        if (swtResponse.matchAPI("/parent/AccountScore", "post")) {
            AccountScoreRsp accountScoreRsp = swtResponse.parseObject(AccountScoreRsp.class);
            // Appending "" turns the value into text whatever its type; a bare int would select
            // the setText overload that takes a string resource id.
            tvBalance.setText(accountScoreRsp.getCurAccount() + "");
        }
    }

    /**
     * These ids are wired to this method in MySpreadScoreActivity_ViewBinding; a click from any
     * other view falls through the switch with no effect.
     */
    @OnClick({R.id.llOrder, R.id.llDetail, R.id.tvMore, R.id.llBackIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llOrder:
                MySpreadScoreOrderActivity.start(this);
                break;
            case R.id.llDetail:
                MySpreadScoreDetailActivity.start(this);
                break;
            case R.id.llBackIcon:
                onBackPressed();
                break;
            case R.id.tvMore:
                // tvMore opens no screen; it only shows a notice.
                ToastUtils.showShortToast(this, "积分兑换商品即将上线哦，敬请期待~");
                break;
        }
    }
}
