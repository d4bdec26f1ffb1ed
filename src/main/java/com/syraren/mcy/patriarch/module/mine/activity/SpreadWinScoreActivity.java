/*
 * Shows the promote-to-earn-points hub: a count fetched from /parent/MyOpenInf and four tiles. The
 * request goes out in onStart, and onResponseSuccess writes the parsed getFxCount value into
 * tvPeopleNumber when the matching reply arrives. Three tiles open My2dCodeActivity,
 * MySpreadActivity and MySpreadScoreActivity, and the fourth only shows a toast. The right title
 * icon opens SpreadRuleActivity.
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
import com.syraren.mcy.patriarch.business.model.rsp.MyOpenInfRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class SpreadWinScoreActivity extends NavBarActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call and after unbinding.
     */
    @BindView(R.id.tvPeopleNumber)
    TextView tvPeopleNumber;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SpreadWinScoreActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_win_score);
        ButterKnife.bind(this);
        setTitleText("推广赚积分");

        // setRightIcon returns the object whose rightIconClickListener is then assigned, so one
        // statement sets the icon and makes it open the rules page.
        titleBar.setRightIcon(R.drawable.ic_spread_title_right).rightIconClickListener = () -> SpreadRuleActivity.start(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sent in onStart rather than onCreate so the count is fetched again each time the screen
        // becomes visible, for example after coming back from one of the tiles' pages.
        newRequest("/parent/MyOpenInf").send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);

        // The base class sees every reply first; only the MyOpenInf post reply is parsed here, and
        // any other reply is left alone.
        if (response.matchAPI("/parent/MyOpenInf", "post")) {
            MyOpenInfRsp myOpenInfRsp = response.parseObject(MyOpenInfRsp.class);
            tvPeopleNumber.setText(myOpenInfRsp.getFxCount());
        }
    }

    @OnClick({R.id.ll2dCode, R.id.llPeopleNum, R.id.llMyScore, R.id.llScoreStore})
    public void onViewClicked(View view) {
        // The cases match the four ids listed in @OnClick, so the default branch is reached only
        // if another view is wired to this method.
        switch (view.getId()) {
            case R.id.ll2dCode:
                My2dCodeActivity.start(SpreadWinScoreActivity.this);
                break;
            case R.id.llPeopleNum:
                MySpreadActivity.start(SpreadWinScoreActivity.this);
                break;
            case R.id.llMyScore:
                MySpreadScoreActivity.start(SpreadWinScoreActivity.this);
                break;
            case R.id.llScoreStore:
                ToastUtils.showShortToast(SpreadWinScoreActivity.this, "积分兑换商品即将上线哦，敬请期待~");
                break;
            default:
                break;
        }
    }
}
