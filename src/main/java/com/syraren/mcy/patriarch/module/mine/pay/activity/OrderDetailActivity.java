/*
 * Shows one order's details. start passes an order id through the intent, and onCreate reads it
 * and posts it to the pay-details endpoint. onResponseSuccess then parses the reply and fills the
 * bound views. The views must be bound in onCreate before any response arrives, because the
 * callback writes to them directly.
 */
package com.syraren.mcy.patriarch.module.mine.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.Order;
import com.syraren.mcy.patriarch.business.model.rsp.PayDetailsRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

import java.util.List;

public class OrderDetailActivity extends NavBarActivity {
    @BindView(R.id.llEffect)
    LinearLayout llEffect;
    @BindView(R.id.llMaturity)
    LinearLayout llMaturity;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvCommodity)
    TextView tvCommodity;
    @BindView(R.id.tvMaturityDate)
    TextView tvMaturityDate;
    @BindView(R.id.tvEffectDate)
    TextView tvEffectDate;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvTransactionDate)
    TextView tvTransactionDate;
    /**
     * Order id read from the launch intent. It is null if the caller put no "orderId" extra, and
     * it is passed to the request as is.
     */
    private String orderId;

    /**
     * Stores the id under the "orderId" key that onCreate reads back, so the two keys must stay
     * the same.
     */
    public static void start(Context context,String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_order_detail);
        // Binding must come after setContentView so that the layout's views exist to be looked up.
        ButterKnife.bind(this);
        setTitleText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        SWTRequest req = newRequest("/parent/PayDetails");
        req.addTextParam("orderId",orderId);
        req.post();
    }


    @Override
    protected final void onResponseSuccess(SWTRequest req, SWTResponse rsp) {
        super.onResponseSuccess(req, rsp);
        // The data is parsed with fastjson into PayDetailsRsp. A null order leaves every view at
        // its layout default.
        PayDetailsRsp obj = JSON.parseObject(rsp.getData(), PayDetailsRsp.class);
        Order order = obj.getOrder();
        if(order !=null){
            tvOrderNumber.setText(order.getOrderId());
            // States 0 and 2 hide the effect and maturity rows, and state 1 shows them. Any other
            // value changes neither the status text nor the rows.
            if(order.getOrderState()==0){
                tvOrderStatus.setText("购买失败");
                llEffect.setVisibility(View.GONE);
                llMaturity.setVisibility(View.GONE);
            }else if(order.getOrderState()==1){
                tvOrderStatus.setText("购买成功");
                llEffect.setVisibility(View.VISIBLE);
                llMaturity.setVisibility(View.VISIBLE);
            }else if(order.getOrderState()==2){
                tvOrderStatus.setText("处理中");
                llEffect.setVisibility(View.GONE);
                llMaturity.setVisibility(View.GONE);
            }
            // Only the first commodity is shown. A null or empty list leaves the commodity, effect
            // and maturity texts untouched.
            List<Order.Commoditys> commoditys = order.getCommoditys();
            if(commoditys !=null && commoditys.size()>0){
                tvCommodity.setText(commoditys.get(0).getName());
                tvEffectDate.setText(commoditys.get(0).getTakeEffecTime());
                tvMaturityDate.setText(commoditys.get(0).getEndTime());
            }
            // Channels 1 and 2 map to two payment labels. Any other value leaves the pay-way text
            // as the layout set it.
            if(order.getPayChannel()==1){
                tvPayWay.setText("微信支付");
            }else if(order.getPayChannel()==2){
                tvPayWay.setText("支付宝支付");
            }
            // Appending "" turns the amount into text, which also keeps a numeric value from being
            // taken as a string resource id by setText(int).
            tvPayMoney.setText(order.getOMoney()+"");
            tvTransactionDate.setText(order.getOrderTime());
        }

    }

}
