/*
 * Shows the result of a payment. onCreate reads the trade number saved under "PAY_KEY" in
 * preferences and queries the order by it. onResponseSuccess fills in the amount, the third-party
 * serial and the channel labels. The button then opens OrderDetailActivity and closes this screen.
 * The button listener is set only after a successful response, so clicks before that do nothing.
 */
package com.syraren.mcy.patriarch.module.mine.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.AndrOrderQuery;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.PreferenceUtils;

public class PayResultActivity extends NavBarActivity implements View.OnClickListener{
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvSerial)
    TextView tvSerial;
    @BindView(R.id.tvSerial2)
    TextView tvSerial2;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvCarry)
    Button tvCarry;
    /**
     * Filled from the query response and passed to OrderDetailActivity on click. It stays null
     * until a response arrives.
     */
    private String outTradeNo;

    public static void start(Context context) {
        Intent intent = new Intent(context, PayResultActivity.class);
        // NEW_TASK lets start be called from a non-activity context. CLEAR_TOP removes activities
        // above an existing instance of this screen, so that instance is reused rather than
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_pay_result);
        ButterKnife.bind(this);
        setTitleText("支付结果");
        // If the key is absent, the empty-string default is still sent as outTradeNo.
        String outTradeNo = PreferenceUtils.getString(PayResultActivity.this, "PAY_KEY", "");
        SWTRequest req = newRequest("/parent/AndrOrderQuery");
        req.addTextParam("outTradeNo",outTradeNo);
        req.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest req, SWTResponse rsp) {
        super.onResponseSuccess(req, rsp);
        AndrOrderQuery andrOrderQuery = rsp.parseObject(AndrOrderQuery.class);
        outTradeNo = andrOrderQuery.getOutTradeNo();
        tvMoney.setText(andrOrderQuery.getPayAomunt()+"");
        tvSerial2.setText(andrOrderQuery.getThirdOrderno());
        // Channels 1 and 2 choose both the pay-type label and the serial-number caption. Any other
        // value leaves both at their layout defaults, while the serial itself is still shown.
        if(andrOrderQuery.getPayChannel()==1){
            tvPayType.setText("微信支付");
            tvSerial.setText("微信流水号:");
        }else if(andrOrderQuery.getPayChannel()==2){
            tvPayType.setText("支付宝支付");
            tvSerial.setText("支付宝流水号:");
        }
        tvCarry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        OrderDetailActivity.start(PayResultActivity.this,outTradeNo);
        // finish removes this result screen, so going back from the detail screen does not return
        // here.
        finish();
    }
}
